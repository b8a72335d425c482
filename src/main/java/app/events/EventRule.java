package app.events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import app.io2.IoUtilKt;
import app.shield.CrashGuard;
import app.text.TextSplitter;

/**
 * One event rule: a key, its keyword list and a value, all parsed from the settings JSON.
 */
public final class EventRule {

    public static final EventRule EMPTY;
    public static final Set<EventRule> registry;
    public final List<String> keywords;
    public final String key;
    public final String value;

    static {
        EMPTY = null;
        // A copy-on-write set lets readers iterate a stable snapshot while loadRules clears and
        // refills it. Rules do not override equals, so membership is by identity.
        registry = new CopyOnWriteArraySet<>();
    }

    /**
     * The marker argument is ignored.
     */
    public EventRule(String key, List keywords, String value, IoUtilKt marker) {
        this.key = key;
        this.value = value;
        this.keywords = keywords;
    }

    public static final Set getRegistry() {
        if (CrashGuard.isCrashing(EventRule.class)) {
            return null;
        }
        try {
            return registry;
        } catch (Throwable th) {
            CrashGuard.handle(th, EventRule.class);
            return null;
        }
    }

    // Each entry holds comma-separated keywords under "k" and a value under "v".
    public static final void updateRules(JSONObject rulesJson) {
        Iterator<String> keys = rulesJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject rule = rulesJson.optJSONObject(key);
            if (rule != null) {
                String keywords = rule.optString("k");
                String value = rule.optString("v");
                if (keywords.length() == 0) {
                    continue;
                }
                Set set = getRegistry();
                // Keywords are split on commas.
                List list = TextSplitter.split(keywords, new String[]{","}, false, 0, 6);
                set.add(new EventRule(key, list, value, null));
            }
        }
    }

    /**
     * Returns a copy so callers cannot change the rule's own list. It returns null when CrashGuard
     * flags this instance or the copy throws.
     */
    public final List<String> getKeywords() {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            return new ArrayList<>(this.keywords);
        } catch (Throwable th) {
            CrashGuard.handle(th, this);
            return null;
        }
    }

    /**
     * Returns null when CrashGuard flags this instance.
     */
    public final String getKey() {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            return this.key;
        } catch (Throwable th) {
            CrashGuard.handle(th, this);
            return null;
        }
    }
}
