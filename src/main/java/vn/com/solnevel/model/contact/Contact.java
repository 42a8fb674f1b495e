package vn.com.solnevel.model.contact;

import java.util.List;

import vn.demo.base.util.BaseUtils;

/**
 * A contact as the Contacts provider holds it: id is the contact _ID (null for one not stored
 * yet), ringtone its custom ringtone URI, photo its photo URI. It goes through Gson both ways.
 */
public class Contact {
    private String id;
    private String lookupKey;
    private String ringtone;
    private String give_name;
    private String middle_name;
    private String family_name;
    private List<PhoneNumber> numbers;
    private List<EmailContact> emailContacts;
    private List<Birthday> birthdays;
    private List<Address> address;
    private List<RelateName> relateNames;
    private List<Social> socialList;
    private Organization organization;
    private List<Website> websites;
    private String note;
    private String photo;
    private boolean favorite;

    public Contact(String id, String lookupKey, String ringtone, String give_name, String middle_name,
                   String family_name, List<PhoneNumber> numbers, List<EmailContact> emailContacts,
                   List<Birthday> birthdays, List<Address> address, List<RelateName> relateNames,
                   List<Social> socialList, Organization organization, List<Website> websites,
                   String note) {
        this.id = id;
        this.lookupKey = lookupKey;
        this.ringtone = ringtone;
        this.give_name = give_name;
        this.middle_name = middle_name;
        this.family_name = family_name;
        this.numbers = numbers;
        this.emailContacts = emailContacts;
        this.birthdays = birthdays;
        this.address = address;
        this.relateNames = relateNames;
        this.socialList = socialList;
        this.organization = organization;
        this.websites = websites;
        this.note = note;
    }

    /**
     * The display name: the given, middle and family names that are not empty, joined by spaces;
     * "" when there are none.
     */
    public String getName() {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{give_name, middle_name, family_name}) {
            if (part != null && part.trim().length() > 0) {
                name.append(name.length() > 0 ? " " : "").append(part.trim());
            }
        }
        return name.toString();
    }

    /**
     * The name without accents, in lower case, as the search compares it ("Ánh Đỗ" gives
     * "anh do").
     */
    public String getSearchName() {
        return BaseUtils.removeAccent(getName(), true, true);
    }

    /**
     * The letter group of the list: the upper-case first letter of the name without accents
     * ("Ánh" gives "A"), "#" when it does not start with a letter A to Z.
     */
    public String getFirstChar() {
        String name = BaseUtils.removeAccent(getName(), false, true).toUpperCase();
        if (name.length() > 0 && name.charAt(0) >= 'A' && name.charAt(0) <= 'Z') {
            return name.substring(0, 1);
        }
        return "#";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public String getRingtone() {
        return ringtone;
    }

    public String getGive_name() {
        return give_name;
    }

    public void setGive_name(String give_name) {
        this.give_name = give_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public List<PhoneNumber> getNumbers() {
        return numbers;
    }

    public List<EmailContact> getEmailContacts() {
        return emailContacts;
    }

    public List<Birthday> getBirthdays() {
        return birthdays;
    }

    public List<Address> getAddress() {
        return address;
    }

    public List<RelateName> getRelateNames() {
        return relateNames;
    }

    public List<Social> getSocialList() {
        return socialList;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public List<Website> getWebsites() {
        return websites;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
