package backend;

/** A user of the server stand-in, known by social network (socialtype) and account id (socialid). */
public class User {

    public String socialtype;
    public String socialid;
    public String socialtoken;
    public String email;
    public String fullName;
    public String sex;
    public String birthday;
    public String build;
    public String physlevel;
    public String weight;
    public String height;
    /** The day the sign-up was completed (yyyy-MM-dd). */
    public String since;
    /** Sent back by the app as its token field. */
    public String token;
    public boolean premium;

    /** The line under the logo in the app's menu: the name, else the e-mail. */
    public String headerLine() {
        return fullName != null && !fullName.isEmpty() ? fullName : email == null ? "" : email;
    }
}
