/*
 * Wraps a Contact as a row of a sectioned list, either a header carrying a title or an item
 * carrying a contact.
 */
package vn.com.solnevel.ui.main;

import com.chad.library.adapter.base.entity.SectionEntity;

import vn.com.solnevel.model.contact.Contact;

public class ContactSectionEntity extends SectionEntity<Contact> {
    public ContactSectionEntity(boolean header, String title) {
        super(header, title);
    }

    public ContactSectionEntity(Contact contact) {
        super(contact);
    }

}
