package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/** /settings/profile/get and /settings/profile/save: sex, birthday, city, full name and e-mail of the user. */
public final class Profile {

    public static void register(Server server) {
        server.handlers.put("/settings/profile/get", Profile::get);
        server.handlers.put("/settings/profile/save", Profile::save);
    }

    /** {"settingsprofile": {...}}; the e-mail can be changed unless the social account gave it. */
    public static JsonObject get(Server.Call call) {
        User user = call.user();
        JsonObject profile = new JsonObject();
        profile.addProperty("sex", user.sex);
        profile.addProperty("birthday", user.birthday);
        profile.addProperty("city", user.city);
        profile.addProperty("fullname", user.fullName);
        profile.addProperty("email", user.email);
        profile.addProperty("emailchangeable", emailChangeable(user));
        return Server.reply("settingsprofile", profile);
    }

    /** Checks and stores the five fields; nothing is stored when one is refused. */
    public static JsonObject save(Server.Call call) {
        User user = call.user();
        if (!call.get("sex").equals("male") && !call.get("sex").equals("female")) {
            throw new Server.Failure("Укажите пол");
        }
        try {
            if (!LocalDate.parse(call.get("birthday")).isBefore(LocalDate.now())) {
                throw new Server.Failure("Дата рождения должна быть в прошлом");
            }
        } catch (DateTimeParseException e) {
            throw new Server.Failure("Неверная дата рождения");
        }
        String email = call.get("email");
        if (!email.equals(user.email == null ? "" : user.email)) {
            if (!emailChangeable(user)) {
                throw new Server.Failure("E-mail этого аккаунта изменить нельзя");
            }
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Server.Failure("Неверный адрес e-mail");
            }
        }
        user.sex = call.get("sex");
        user.birthday = call.get("birthday");
        user.city = call.get("city").isEmpty() ? null : call.get("city");
        user.fullName = call.get("fullname").isEmpty() ? null : call.get("fullname");
        user.email = email.isEmpty() ? null : email;
        return Server.message(new JsonObject(), "info", "Профиль сохранён");
    }

    public static boolean emailChangeable(User user) {
        return user.socialemail == null || user.socialemail.isEmpty();
    }
}
