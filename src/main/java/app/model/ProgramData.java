/*
 * Holds a program's id, name and description as strings, set by the constructor into public
 * fields.
 */
package app.model;

/**
 * A nutrition program: a set of dishes per meal.
 */
public final class ProgramData {
    public String id;
    public String name;
    public String description;

    public ProgramData(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
