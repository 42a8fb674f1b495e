package vn.com.solnevel.model.contact;

/**
 * A phone number of a contact. id is the data row _ID (-1 for a row
 * not stored yet), type the label text and label the type key (the provider's TYPE).
 */
public class PhoneNumber {
    private int id;
    private String number;
    private String type;
    private int label;

    public PhoneNumber(int id, String number, String type, int label) {
        this.id = id;
        this.number = number;
        this.type = type;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public int getLabel() {
        return label;
    }

    /**
     * The number with only its digits and "+" left, as the search compares it: "0912 345 678"
     * gives "0912345678".
     */
    public String getNumberSearch() {
        return number.replaceAll("[^+0-9]", "");
    }
}
