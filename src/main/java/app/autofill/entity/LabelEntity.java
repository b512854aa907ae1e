package app.autofill.entity;

/**
 * The label the autofill service files a newly saved password under: only the label's row id is
 * read.
 */
public final class LabelEntity {
    public long id;
}
