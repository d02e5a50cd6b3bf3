/*
 * An immutable agent record whose fields are set once in the constructor; callers must handle a
 * null name, title and photo.
 */
package entities;

/**
 * A row of the agent table: id is the primary key; name, title and photo may be null.
 */
public final class Agent {
    public final String name;
    public final String title;
    public final long id;
    public final String photo;

    public Agent(String name, String title, long id, String photo) {
        this.name = name;
        this.title = title;
        this.id = id;
        this.photo = photo;
    }
}
