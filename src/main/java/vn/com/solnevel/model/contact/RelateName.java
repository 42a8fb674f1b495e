package vn.com.solnevel.model.contact;

/**
 * A related name of a contact. id is the data row _ID (-1 for a row
 * not stored yet), type the label text and label the type key (the provider's TYPE).
 */
public class RelateName {
    private int id;
    private String title;
    private String type;
    private int label;

    public RelateName(int id, String title, String type, int label) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getLabel() {
        return label;
    }
}
