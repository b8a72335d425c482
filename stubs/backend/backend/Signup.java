package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

/** The sign-up paths: /signup/check and /signup/complete. */
public final class Signup {

    public static void register(Server server) {
        server.handlers.put("/signup/check", call -> check(server, call));
        server.handlers.put("/signup/complete", call -> complete(server, call));
    }

    /** A known social account gets its token, header line and premium flag; an unknown one "registered": false. */
    public static JsonObject check(Server server, Server.Call call) {
        User user = server.user(account(call, "socialtype"), account(call, "socialid"));
        JsonObject reply = new JsonObject();
        reply.addProperty("registered", user != null);
        if (user != null) {
            user.socialtoken = call.get("socialtoken");
            signedIn(reply, user);
        }
        return reply;
    }

    /** Makes the user of the social account from the sign-up form (or fills it in again) and answers its token. */
    public static JsonObject complete(Server server, Server.Call call) {
        String type = account(call, "socialtype");
        String id = account(call, "socialid");
        for (String field : new String[]{"sex", "birthday", "build", "physlevel", "weight", "height"}) {
            if (call.get(field).isEmpty()) {
                throw new Server.Failure("Заполните все поля анкеты");
            }
        }
        User user = server.user(type, id);
        if (user == null) {
            user = new User();
            user.socialtype = type;
            user.socialid = id;
            user.token = UUID.randomUUID().toString().replace("-", "");
            server.users.put(type + ":" + id, user);
            server.tokens.put(user.token, user);
        }
        user.socialtoken = call.get("socialtoken");
        user.email = call.get("socialemail");
        user.socialemail = user.email;
        user.fullName = call.get("socialfullname");
        user.sex = call.get("sex");
        user.birthday = call.get("birthday");
        user.build = call.get("build");
        user.physlevel = call.get("physlevel");
        user.weight = call.get("weight");
        user.height = call.get("height");
        user.since = call.get("date");
        return signedIn(new JsonObject(), user);
    }

    /** socialtype or socialid; a request without them fails. */
    public static String account(Server.Call call, String field) {
        if (call.get(field).isEmpty()) {
            throw new Server.Failure("Не удалось определить аккаунт");
        }
        return call.get(field);
    }

    /** Adds token, headerline and premium. */
    public static JsonObject signedIn(JsonObject reply, User user) {
        reply.addProperty("token", user.token);
        reply.addProperty("headerline", user.headerLine());
        reply.addProperty("premium", user.premium);
        return reply;
    }
}
