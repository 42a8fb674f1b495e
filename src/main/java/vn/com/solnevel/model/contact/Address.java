package vn.com.solnevel.model.contact;

/**
 * A postal address of a contact. id is the data row _ID (-1 for a row not stored yet), type the
 * type key (the provider's TYPE). The forms put their province field in country.
 */
public class Address {
    private int id;
    private String street;
    private String country;
    private String city;
    private String postcode;
    private int type;

    public Address(int id, String street, String country, String city, String postcode, int type) {
        this.id = id;
        this.street = street;
        this.country = country;
        this.city = city;
        this.postcode = postcode;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getStreet() {
        return street;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    public int getType() {
        return type;
    }
}
