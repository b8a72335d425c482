package signature;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHasher {
  // Base64 SHA-1 digests of the app's signing certificates, joined by ':'
  public static final String getSignatureSha1(Context context) {
    try {
      Signature[] signatures =
          context.getPackageManager()
                 .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                 .signatures;
      StringBuilder sb = new StringBuilder();
      MessageDigest sigShaDigest = MessageDigest.getInstance("SHA1");
      int              count = signatures.length;
      for (int i = 0; i < count; i++) {
        Signature item = signatures[i];
        sigShaDigest.update(item.toByteArray());
        // digest() resets the MessageDigest, so each certificate is hashed on its own;
        // Base64.DEFAULT ends each entry with a newline.
        sb.append(Base64.encodeToString(sigShaDigest.digest(), Base64.DEFAULT));
        sb.append(":");
      }
      // Removes the final ':'; with no signatures the result is "".
      if (sb.length() > 0) {
        sb.setLength(sb.length() - 1);
      }
      return sb.toString();
    } catch (PackageManager.NameNotFoundException notFoundException) {
      return "";
    } catch (NoSuchAlgorithmException noAlgorithmException) {
      return "";
    }
  }
}
