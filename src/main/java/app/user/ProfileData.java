/*
 * Mutable holder of the profile settings. The constructor sets all six fields at once, and any of
 * them may be changed later, since none is final.
 */
package app.user;

/**
 * The user's profile settings: sex code, birthday (yyyy-MM-dd), city, full name and e-mail; each
 * null when not given. emailEnabled says whether the e-mail may be changed.
 */
public final class ProfileData {
    /** Sex codes, index-paired with the sexMap labels. */
    public static final String[] sexKeys = {"male", "female"};

    public String sex;
    public String birthday;
    public String city;
    public String fullName;
    public String email;
    public boolean emailEnabled;

    public ProfileData(String sex, String birthday, String city, String fullName, String email, boolean emailEnabled) {
        this.sex = sex;
        this.birthday = birthday;
        this.city = city;
        this.fullName = fullName;
        this.email = email;
        this.emailEnabled = emailEnabled;
    }
}
