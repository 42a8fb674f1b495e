package vn.com.solnevel.model.contact;

/**
 * An email address of a contact. id is the data row _ID (-1 for a row
 * not stored yet), type the label text and label the type key (the provider's TYPE).
 */
public class EmailContact {
    private int id;
    private String email;
    private String type;
    private int label;

    public EmailContact(int id, String email, String type, int label) {
        this.id = id;
        this.email = email;
        this.type = type;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getType() {
        return type;
    }

    public int getLable() {
        return label;
    }
}
