/*
 * Plain Gson-mapped data with public fields. The field names are the JSON keys, so renaming one
 * breaks reading the intent extra.
 */
package app.social;

/**
 * The social account a new user signs up with; CompleteActivity receives it as Gson JSON in the
 * intent extra EXTRA and sends it with /signup/complete.
 */
public final class SocialAccount {

    public static final String EXTRA = "social_account";

    public int type;

    public String id;

    public String token;

    public String email;

    public String fullName;
}
