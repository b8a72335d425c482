/*
 * Immutable once built: every field is final and set only by the constructor. All values stay raw
 * strings, so the form's choices go out unparsed.
 */
package app.profile;

/**
 * What a new user picks on the sign-up form: the raw values sent with /signup/complete.
 */
public final class ProfileData {

    /**
     * Like the other fields, this is kept exactly as picked, with no checks for null or format.
     */
    public final String sex;

    public final String birthday;

    public final String build;

    public final String physLevel;

    public final String weight;

    public final String height;

    public ProfileData(String sex, String birthday, String build, String physLevel, String weight, String height) {
        this.sex = sex;
        this.birthday = birthday;
        this.build = build;
        this.physLevel = physLevel;
        this.weight = weight;
        this.height = height;
    }
}
