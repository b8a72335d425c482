/*
 * Builds a User-Agent string from the app prefix, version, build and display size, together with
 * device details from Build and the user.language system property. The constructor hands a local
 * builder to pc.c_2.f, and getUserAgent returns the value held by the resulting ed.c_2. equals,
 * hashCode and toString use only the four constructor fields.
 */
package app.net;

import android.graphics.Point;
import android.os.Build;

import java.util.Locale;

import z.k_2;

public final class DefaultUserAgent implements UserAgent {

    public final String prefix;
    public final String appVersion;
    public final String appBuild;
    public final Point displaySize;
    /**
     * Holds the built User-Agent; it is read through getValue and is left out of equals.
     */
    public final ed.c_2 userAgent;

    @Override
    public String getUserAgent() {
        return (String) userAgent.getValue();
    }

    public DefaultUserAgent(String prefix,String appVersion,String appBuild, android.graphics.Point displaySize) {

        this.prefix = prefix;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.displaySize = displaySize;

        class UserAgentBuilder extends nd.i_2 implements md.a_2 {
            @Override
            public Object a(){
                Locale l = Locale.US;
                // Example output: "app/1.2-34 (Android 13; SDK 33; arm64-v8a; Maker Model; en;
                // 2400x1080)". The larger display side always comes first, so rotating the screen
                // does not change the string.
                String format = String.format(l, "%s/%s-%s (Android %s; SDK %d; %s; %s %s; %s; %dx%d)",
                        prefix,appVersion,appBuild,Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
                        Build.CPU_ABI, Build.MANUFACTURER, Build.MODEL,
                        System.getProperty("user.language"),Math.max(displaySize.x, displaySize.y), Math.min(displaySize.x, displaySize.y));
                // Characters outside printable ASCII are replaced with '?'.
                int startIndex = 0;
                // Finds the first code point outside 32..126. If there is none, the formatted
                // string is returned as it is, with no copy.
                while(true){
                    if(startIndex >= format.length()){
                        return format;
                    }
                    int code = format.codePointAt(startIndex);
                    if ((code < 32 || code > 126)) {

                        break;
                    }
                    // charCount moves over a surrogate pair as one unit, so a two-char emoji
                    // becomes a single replacement instead of two.
                    startIndex += Character.charCount(code);
                }
                ie.g_2 buffer = new ie.g_2();
                // The prefix already checked, from 0 to startIndex, goes in first, then each
                // remaining code point is written on its own.
                buffer.k0(format, 0, startIndex);
                for(int i = startIndex; i < format.length(); ){
                    int code = format.codePointAt(i);
                    buffer.l0(code < 32 ? 63 : (code > 126 ? 63:code));
                    i += Character.charCount(code);
                }
                return buffer.V();
            }

            UserAgentBuilder(){
                super(0);
            }
        }
        userAgent = pc.c_2.f(new UserAgentBuilder());

    }


    @Override
    public boolean equals( Object other) {
        // Two instances with equal inputs count as equal even if the device details differ.
        if (this == other) return true;
        if (!(other instanceof DefaultUserAgent)) return false;

        if (!k_2.a(prefix, ((DefaultUserAgent) other).prefix)) return false;
        if (!k_2.a(appVersion, ((DefaultUserAgent) other).appVersion))
            return false;
        if (!k_2.a(appBuild, ((DefaultUserAgent) other).appBuild))
            return false;
        if (!k_2.a(displaySize, ((DefaultUserAgent) other).displaySize))
            return false;
        return true;
    }


    @Override
    public int hashCode() {
        // Mixes the same four fields as equals, using the usual multiply-by-31 steps.
        int result = prefix.hashCode();
        result = 31 * result + appVersion.hashCode();
        result = 31 * result + appBuild.hashCode();
        result = 31 * result + displaySize.hashCode();
        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DefaultUserAgent(prefix=");
        sb.append(prefix);
        sb.append(", appVersion=");
        sb.append(appVersion);
        sb.append(", appBuild=");
        sb.append(appBuild);
        sb.append(", displaySize=");
        sb.append(displaySize);
        sb.append(')');
        return sb.toString();
    }


}
