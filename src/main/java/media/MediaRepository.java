package media;

/**
 * The media rows' store of files; the rows only hold it.
 */
public interface MediaRepository {
}
