package backend;

import com.google.gson.JsonObject;

/** /feedback/add {type, message}: keeps the user's message in Server.feedback. */
public final class Feedback {

    public static void register(Server server) {
        server.handlers.put("/feedback/add", call -> add(server, call));
    }

    public static JsonObject add(Server server, Server.Call call) {
        call.user();
        if (call.get("message").trim().isEmpty()) {
            throw new Server.Failure("Введите текст сообщения");
        }
        server.feedback.add(call);
        return Server.message(new JsonObject(), "info", "Спасибо! Ваше сообщение отправлено");
    }
}
