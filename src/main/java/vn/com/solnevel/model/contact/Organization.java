/*
 * Holds the company name that the detail screen shows under its company label.
 */
package vn.com.solnevel.model.contact;

/**
 * The company of a contact.
 */
public class Organization {
    private String company;

    public Organization(String company) {
        this.company = company;
    }

    public String getCompany() {
        return company;
    }
}
