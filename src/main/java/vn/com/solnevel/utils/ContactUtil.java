/*
 * Builds batches of contacts-provider operations that create or rewrite a device contact from a
 * Contact model, and offers helpers for picking a ringtone. addContact inserts a raw contact first
 * and links every data row to it by back-reference. update works on an existing contact: for most
 * kinds it deletes the old rows by their ids and inserts the new ones against the raw contact id
 * that getRawContactId looks up. Both paths call addringtone only after a batch has applied,
 * because the contact id it needs is known only then. getRingtones builds an ordered title-to-Uri
 * map, and getRingtonesDialog shows a list of names as a single-choice dialog.
 */
package vn.com.solnevel.utils;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.OperationApplicationException;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import vn.com.solnevel.model.contact.Address;
import vn.com.solnevel.model.contact.Birthday;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.EmailContact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.model.contact.RelateName;
import vn.com.solnevel.model.contact.Social;
import vn.com.solnevel.model.contact.Website;
import vn.com.solnevel.ui.callback.EventListener;

/**
 * Holds only static methods and no fields, so calls share no state apart from the ContentResolver
 * of the Context passed in.
 */
public class ContactUtil {
    /**
     * PhotoUri may be null, which means no photo row. A FileNotFoundException from opening the
     * photo escapes before any batch is applied, so nothing is written in that case. On success
     * the contact's id is set from the provider and eventListener.onFinish is called, so
     * eventListener must be non-null.
     */
    public static void addContact(Context context, Uri PhotoUri, Contact contact, EventListener eventListener) throws FileNotFoundException {
        ArrayList<ContentProviderOperation> operation = new ArrayList<>();
        // Taken while the list is still empty, so it is 0. That is the index of the raw contact
        // insert added next, and withValueBackReference(..., 0) replaces it with the new raw
        // contact's id when the batch runs.
        int rawContactID = operation.size();
        // Null account type and name create a raw contact that belongs to no sync account, that
        // is, a contact stored only on the device.
        operation.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // Phone.RAW_CONTACT_ID names the same column as Data.RAW_CONTACT_ID, so this name row
        // links to the raw contact in the same way the other rows do.
        operation.add(ContentProviderOperation.newInsert(
                ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactID)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.getGive_name())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, contact.getMiddle_name())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.getFamily_name())
                .build());
        // The note row is added even when getNote() is null. This gives every contact created here
        // a note row that updateNote can later change in place.
        operation.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactID)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.getNote())
                .build());
        // Adds a photo operation only for a non-null Uri. addPhoto hard-codes back-reference 0,
        // which works because the raw contact insert is always first in this list.
        addPhoto(PhotoUri, context, operation);

        ///LIST PHONE NUMBER
        listPhone(operation, contact, 0);
        // LIST EMAIL
        listEmail(operation, contact, 0);

        // Website rows, back-referenced to operation 0 like every list kind below.
        listUrl(operation, contact, 0);

        // Relation rows take their name from each RelateName's title.
        listRelation(operation, contact, 0);

        // Social entries become instant-messaging rows, with the entry's title stored as the
        // protocol.
        listSocial(operation, contact, 0);

        // Birthday entries become event rows, with the title stored as the event date text.
        listEvent(operation, contact, 0);

        // Postal address rows. Each list helper skips a null or empty list and adds one insert per
        // item.
        listAddress(operation, contact, 0);
        // Company is stored in Organization.DATA, the same column as Organization.COMPANY, and is
        // always typed as work. With no organization, no row is added.
        if (contact.getOrganization() != null) {
            operation.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.DATA,
                            contact.getOrganization().getCompany())
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE,
                            ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    .build());
        }
        // All inserts are applied as one batch. The toast and onFinish run only when applyBatch
        // returns. On OperationApplicationException or RemoteException a failure toast shows
        // instead, and the listener is not notified.
        try {
            // results is parallel to operation, so results[0] describes the raw contact insert and
            // its uri points to the new raw contact.
            ContentProviderResult[] results = context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operation);
            // A contact lookup Uri ends in the aggregate contact's _ID. Its last segment is
            // therefore the contact id that addringtone, getRawContactId and the update helpers
            // expect in Contact.getId().
            contact.setId(ContactsContract.RawContacts.getContactLookupUri(context.getContentResolver(), results[0].uri).getLastPathSegment());
            // Runs after setId because the ringtone is written to the contact row addressed by
            // that id.
            addringtone(context, contact);
            Toast.makeText(context, "Create contact successful", Toast.LENGTH_SHORT).show();
            eventListener.onFinish();
        } catch (OperationApplicationException | RemoteException e) {
            Toast.makeText(context, "Create contact failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing for a null or empty ringtone string. Otherwise it updates the single contact
     * row addressed by the contact id and sets its custom ringtone to the stored string. That
     * string is typically a ringtone Uri, such as a value taken from getRingtones.
     */
    private static void addringtone(Context context, Contact contact) {
        if (contact.getRingtone() != null && contact.getRingtone().length() > 0) {
            // Appending the id to Contacts.CONTENT_URI addresses one contact, so the update needs
            // no selection.
            Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contact.getId());
            ContentValues values = new ContentValues();
            values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, getRawContactId(contact.getId(), context));
            values.put(ContactsContract.Data.CUSTOM_RINGTONE, contact.getRingtone());
            context.getContentResolver().update(uri, values,
                    null,
                    null);
        }
    }

    /**
     * Reads the whole image into memory and queues one photo row marked IS_SUPER_PRIMARY, making
     * it the contact's primary photo. A FileNotFoundException from openInputStream reaches the
     * caller. An IOException while reading is printed and swallowed, and no photo operation is
     * added.
     */
    public static void addPhoto(Uri photoFileUri, Context context, ArrayList<ContentProviderOperation> ops) throws FileNotFoundException {

        /********************* Add Contact Image *******************/
        if (photoFileUri != null) {
            InputStream inputStream =
                    context.getContentResolver().openInputStream(photoFileUri);
            // The Java 9 resource form closes the stream opened above whether reading succeeds or
            // fails.
            try (inputStream) {
                byte[] photo = getBytes(inputStream);
                ops.add(ContentProviderOperation.newInsert(
                        ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(
                                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photo)
                        .build());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the stream into a byte array in 1024-byte chunks until read returns -1. For example,
     * a 2500-byte stream might read 1024, 1024 and 452 bytes, although read may return fewer bytes
     * per call. An empty stream gives an empty array. The stream is not closed here; callers close
     * it.
     */
    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        // Only len bytes are copied each time, so a short final read does not copy stale bytes
        // left in the buffer.
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Queues one email row per item. The EmailContact's label goes into the TYPE column and its
     * type goes into LABEL. id is the index of the raw contact insert to back-reference. A null or
     * empty list adds nothing.
     */
    private static void listEmail(ArrayList<ContentProviderOperation> operation,
                                  Contact contact, int id) {
        if (contact.getEmailContacts() != null && contact.getEmailContacts().size() > 0) {
            for (EmailContact item : contact.getEmailContacts()) {
                operation.add(ContentProviderOperation.newInsert(
                        ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, id)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, item.getEmail())
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, item.getLable())
                        .withValue(ContactsContract.CommonDataKinds.Email.LABEL, item.getType())
                        .build());
            }
        }
    }

    /**
     * Queues one website row per item. Its title is the URL, getLabel() fills TYPE and getType()
     * fills LABEL.
     */
    private static void listUrl(ArrayList<ContentProviderOperation> operation,
                                Contact contact, int id) {
        if (contact.getWebsites() != null && contact.getWebsites().size() > 0) {
            for (Website url : contact.getWebsites()) {
                operation.add(ContentProviderOperation.newInsert(
                        ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, id)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Website.URL, url.getTitle())
                        .withValue(ContactsContract.CommonDataKinds.Website.TYPE, url.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Website.LABEL, url.getType())
                        .build());
            }
        }
    }

    /**
     * Queues one phone row per number. getLabel() fills TYPE and getType() fills LABEL, the same
     * mapping updateNumbers uses, so numbers written by either path read back the same way.
     */
    private static void listPhone(ArrayList<ContentProviderOperation> operation,
                                  Contact contact, int id) {
        if (contact.getNumbers() != null && contact.getNumbers().size() > 0) {
            for (PhoneNumber phoneNumber : contact.getNumbers()) {
                operation.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, id)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber.getNumber())
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneNumber.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phoneNumber.getType())
                        .build());
            }
        }
    }

    /**
     * Queues one relation row per RelateName, with the title as the related person's name and the
     * same label/type mapping as phones.
     */
    private static void listRelation(ArrayList<ContentProviderOperation> operation, Contact contact, int id) {
        if (contact.getRelateNames() != null && contact.getRelateNames().size() > 0) {
            for (RelateName relateName : contact.getRelateNames()) {
                operation.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, id)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relateName.getTitle())
                        .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, relateName.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Relation.LABEL, relateName.getType())
                        .build());
            }
        }
    }

    /**
     * Queues one IM row per Social entry. The title goes into PROTOCOL, and label and type fill
     * TYPE and LABEL.
     */
    private static void listSocial(ArrayList<ContentProviderOperation> operation, Contact contact, int id) {
        if (contact.getSocialList() != null && contact.getSocialList().size() > 0) {
            for (Social social : contact.getSocialList()) {
                operation.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, id)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, social.getTitle())
                        .withValue(ContactsContract.CommonDataKinds.Im.TYPE, social.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Im.LABEL, social.getType())
                        .build());
            }
        }
    }

    /**
     * Queues one event row per Birthday, with the title as the event's date text and the same
     * label/type mapping.
     */
    private static void listEvent(ArrayList<ContentProviderOperation> operation, Contact contact, int id) {
        if (contact.getBirthdays() != null && contact.getBirthdays().size() > 0) {
            for (Birthday item : contact.getBirthdays()) {
                operation.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, id)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Event.DATA, item.getTitle())
                        .withValue(ContactsContract.CommonDataKinds.Event.TYPE, item.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Event.LABEL, item.getType())
                        .build());
            }
        }
    }

    /**
     * Queues one postal row per Address with street, city, country and postcode. getType() fills
     * TYPE, and no LABEL is written.
     */
    private static void listAddress(ArrayList<ContentProviderOperation> operation, Contact contact, int id) {
        if (contact.getAddress() != null && contact.getAddress().size() > 0) {
            for (Address item : contact.getAddress()) {
                operation.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, id)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, item.getStreet())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, item.getCity())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, item.getCountry())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, item.getPostcode())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, item.getType())
                        .build());
            }
        }
    }

    /**
     * Returns, as a string, the _ID of the first raw contact whose CONTACT_ID equals contactId. It
     * returns "" when no row matches or the query returns null. No sort order is given, so if a
     * contact aggregates several raw contacts, the provider's order decides which one is returned.
     * Each call runs a provider query.
     */
    public static String getRawContactId(String contactId, Context context) {
        String rawContactId = "";
        // Query RawContacts for the raw contact id of the given contact
        Cursor c = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID},
                ContactsContract.RawContacts.CONTACT_ID + " = ?",
                new String[]{contactId}, null);
        if (c != null && c.moveToFirst()) {
            rawContactId = c.getString(c.getColumnIndex(ContactsContract.RawContacts._ID));
        }
        // The cursor is closed on both the match and no-match paths, and only after the value has
        // been read.
        if (c != null) c.close();
        return rawContactId;
    }

    /**
     * Replaces the contact's data kind by kind. List kinds are deleted and reinserted; the note
     * and name are updated in place, and the company is replaced. A given photo is written outside
     * the batch, before the last batch is applied. onFinish runs only when the final applyBatch
     * succeeds, even if an earlier flush failed; when it fails, a failure toast shows.
     */
    public static void update(Context context, Uri imageUri, Contact newContact, Contact oldContact, EventListener listener) {
        // One list collects operations for every kind, in a fixed order. After each kind, the list
        // is applied and cleared once it holds more than 100 operations. For example, 60 phone
        // deletes plus 50 inserts gives 110, which is flushed right after updateNumbers.
        ArrayList<ContentProviderOperation> operationArrayList = new ArrayList<>();
        //  START UPDATE CONTACT
        updateNumbers(operationArrayList, newContact, oldContact, context);
        // When a flush fails, clear is skipped. The pending operations stay in the list and are
        // submitted again with the next flush or the final batch.
        if (operationArrayList.size() > 100) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
                operationArrayList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateEmails(operationArrayList, newContact, oldContact, context);
        // Same threshold check. Because operations from earlier kinds may still be pending, a
        // flush here can hold several kinds at once.
        if (operationArrayList.size() > 100) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
                operationArrayList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateWebsite(operationArrayList, newContact, oldContact, context);
        if (operationArrayList.size() > 100) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
                operationArrayList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateEvent(operationArrayList,newContact, oldContact, context);
        if (operationArrayList.size() > 100) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
                operationArrayList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateAddress(operationArrayList, newContact,oldContact, context);
        if (operationArrayList.size() > 100) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
                operationArrayList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateRelateName(operationArrayList, newContact, oldContact, context);
        if (operationArrayList.size() > 100) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
                operationArrayList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateSocial(operationArrayList, newContact, oldContact, context);
        if (operationArrayList.size() > 100) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
                operationArrayList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // updateNote adds exactly one update operation.
        updateNote(operationArrayList, newContact);
        if (operationArrayList.size() > 100) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
                operationArrayList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // updateCompany adds one delete, plus one insert when an organization is present.
        updateCompany(operationArrayList, newContact, context);
        if (operationArrayList.size() > 100) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
                operationArrayList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // updateName always adds one operation, so the final batch is never empty, even right
        // after a flush.
        updateName(operationArrayList, newContact);
        // updatePhoto writes the photo at once rather than queuing it. The photo is stored before
        // the final batch runs and stays stored even if that batch fails.
        if (imageUri != null)
            updatePhoto(operationArrayList, newContact, context, imageUri);
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
            // The ringtone is written only after the final batch succeeds, and it uses
            // newContact's id.
            addringtone(context, newContact);
            listener.onFinish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Update contact failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces all phone rows. Each old number's row is deleted by raw contact id, MIME type and
     * its own _ID, then every new number is inserted, so unchanged numbers are also deleted and
     * inserted again. Deletes are queued before inserts, so the batch removes the old rows first.
     * Each item calls getRawContactId, which costs one query per item.
     */
    public static void updateNumbers(ArrayList<ContentProviderOperation> operationArrayList, Contact newModel, Contact oldModel, Context context) {
        // DELETE
        if (oldModel.getNumbers() != null && oldModel.getNumbers().size() > 0) {
            for (PhoneNumber item : oldModel.getNumbers()) {
                String select =
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ? AND "
                                + ContactsContract.Data.MIMETYPE + " = ? AND "
                                + ContactsContract.Data._ID + " = ?";
                // Argument order matches the three placeholders: raw contact id, MIME type, then
                // the row _ID from the old model's item.
                String[] args = new String[]{getRawContactId(oldModel.getId(), context),
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        String.valueOf(item.getId())};
                operationArrayList.add(
                        ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                                .withSelection(select, args)
                                .build());
            }
        }
        // ADD
        if (newModel.getNumbers() != null && newModel.getNumbers().size() > 0) {
            for (PhoneNumber item : newModel.getNumbers()) {
                // Inserts set RAW_CONTACT_ID directly instead of by back-reference, because the
                // raw contact already exists and no insert in this batch creates it.
                operationArrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, getRawContactId(newModel.getId(), context))
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, item.getNumber())
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, item.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, item.getType())
                        .build());
            }
        }

    }

    /**
     * Same delete-then-insert replacement as updateNumbers for email rows. Old rows are matched by
     * their _ID, and new rows use the same label-to-TYPE and type-to-LABEL mapping as listEmail.
     */
    public static void updateEmails(ArrayList<ContentProviderOperation> operationArrayList, Contact newContact, Contact oldContact, Context context) {
        // DELETE
        if (oldContact.getEmailContacts() != null && oldContact.getEmailContacts().size() > 0) {
            for (EmailContact item : oldContact.getEmailContacts()) {
                String select =
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ? AND "
                                + ContactsContract.Data.MIMETYPE + " = ? AND "
                                + ContactsContract.Data._ID + " = ?";
                String[] args = new String[]{getRawContactId(oldContact.getId(), context),
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                        String.valueOf(item.getId())};

                operationArrayList.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(select, args)
                        .build());
            }
        }
        // ADD
        if (newContact.getEmailContacts() != null && newContact.getEmailContacts().size() > 0) {
            for (EmailContact item : newContact.getEmailContacts()) {
                operationArrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, getRawContactId(newContact.getId(), context))
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, item.getEmail())
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, item.getLable())
                        .withValue(ContactsContract.CommonDataKinds.Email.LABEL, item.getType())
                        .build());
            }
        }

    }

    // UPDATE WEBSITE
    public static void updateWebsite(ArrayList<ContentProviderOperation> operationArrayList, Contact newContact, Contact oldContact, Context context) {
        // DELETE
        if (oldContact.getWebsites() != null && oldContact.getWebsites().size() > 0) {
            // Deletes each old website row by raw contact id, MIME type and row _ID before the new
            // websites are inserted.
            for (Website item : oldContact.getWebsites()) {
                String select =
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ? AND "
                                + ContactsContract.Data.MIMETYPE + " = ? AND "
                                + ContactsContract.Data._ID + " = ?";
                String[] args = new String[]{getRawContactId(oldContact.getId(), context),
                        ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                        String.valueOf(item.getId())};
                operationArrayList.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(select, args)
                        .build());
            }
        }
        // ADD
        if (newContact.getWebsites() != null && newContact.getWebsites().size() > 0) {
            for (Website item : newContact.getWebsites()) {
                operationArrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, getRawContactId(newContact.getId(), context))
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Website.URL, item.getTitle())
                        .withValue(ContactsContract.CommonDataKinds.Website.TYPE, item.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Website.LABEL, item.getType())
                        .build());
            }
        }
    }

    // UPDATE NOTE
    public static void updateNote(ArrayList<ContentProviderOperation> operationArrayList, Contact contact) {
        // Updates the note in place, matching by MIME type and the aggregate CONTACT_ID rather
        // than a row _ID. If the contact has no note row, the update changes zero rows and no note
        // is created. addContact always inserts a note row, so contacts created there can be
        // updated this way.
        String wherePhone =
                ContactsContract.Data.MIMETYPE + " = ? AND "
                        + ContactsContract.Data.CONTACT_ID + " = ? ";
        String[] arParam = {ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, String.valueOf(contact.getId())};
        operationArrayList.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                .withSelection(wherePhone, arParam)
                .withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.getNote())
                .build());
    }

    /**
     * Updates the structured-name row in place, using the same MIME type and CONTACT_ID selection
     * as updateNote. It writes all four name fields, including null values from the model.
     */
    public static void updateName(ArrayList<ContentProviderOperation> operationArrayList, Contact contact) {
        String select =
                ContactsContract.Data.MIMETYPE + " = ? AND "
                        + ContactsContract.Data.CONTACT_ID + " = ? ";
        String[] args = new String[]{
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                String.valueOf(contact.getId())};
        operationArrayList.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                .withSelection(select, args)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.getGive_name())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, contact.getMiddle_name())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.getFamily_name())
                .build());
    }

    /**
     * Reads the image, finds the raw contact id and writes the bytes straight to that raw
     * contact's display photo. It returns without adding anything to operationArrayList.
     * Long.parseLong throws if the lookup returned a non-numeric id. That exception, like any open
     * or write failure, is printed and swallowed, so update continues without the photo.
     */
    public static void updatePhoto(ArrayList<ContentProviderOperation> operationArrayList, Contact contact, Context context, Uri uri) {
        try (InputStream inputStream =
                     context.getContentResolver().openInputStream(uri)) {
            byte[] photo = getBytes(inputStream);
            String rawContactID = getRawContactId(contact.getId(), context);
            // Builds raw_contacts/<id>/display_photo, the raw contact's full-size photo entry,
            // which can be opened as a writable file descriptor.
            Uri rawContactPhotoUri = Uri.withAppendedPath(
                    ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, Long.parseLong(rawContactID)),
                    ContactsContract.RawContacts.DisplayPhoto.CONTENT_DIRECTORY
            );
            // The photo is written directly to the raw contact's display photo, not through the batch
            try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(rawContactPhotoUri, "rw");
                 OutputStream os = fd.createOutputStream()) {
                os.write(photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // UPDATE COMPANY
    public static void updateCompany(ArrayList<ContentProviderOperation> operationArrayList, Contact contact, Context context) {

        // Deletes every organization row of the aggregate contact, then inserts one new row only
        // when an organization is given. A null organization therefore clears the company.
        String where = ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ? ";
        String[] params = new String[]{ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                String.valueOf(contact.getId())};
        operationArrayList.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                .withSelection(where, params)
                .build());
        if (contact.getOrganization() != null) {
            operationArrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, getRawContactId(contact.getId(), context))
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.DATA,
                            contact.getOrganization().getCompany())
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE,
                            ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    .build());
        }
    }

    // UPDATE RELATE
    public static void updateRelateName(ArrayList<ContentProviderOperation> operationArrayList,
                                        Contact newModel, Contact oldModel, Context context) {
        // DELETE
        if (oldModel.getRelateNames() != null && oldModel.getRelateNames().size() > 0) {
            // Deletes each old relation row by raw contact id, MIME type and row _ID. The new
            // relations are inserted afterwards with the same mapping as listRelation.
            for (RelateName item : oldModel.getRelateNames()) {
                String select =
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ? AND "
                                + ContactsContract.Data.MIMETYPE + " = ? AND "
                                + ContactsContract.Data._ID + " = ?";
                String[] args = new String[]{getRawContactId(oldModel.getId(), context),
                        ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE,
                        String.valueOf(item.getId())};
                operationArrayList.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(select, args)
                        .build());
            }
        }
        // ADD
        if (newModel.getRelateNames() != null && newModel.getRelateNames().size() > 0) {
            for (RelateName item : newModel.getRelateNames()) {
                operationArrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, getRawContactId(newModel.getId(), context))
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Relation.NAME, item.getTitle())
                        .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, item.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Relation.LABEL, item.getType())
                        .build());
            }
        }

    }

    // UPDATE SOCIAL LIST
    public static void updateSocial(ArrayList<ContentProviderOperation> operationArrayList, Contact newContact, Contact oldContact, Context context) {
        // DELETE
        if (oldContact.getSocialList() != null && oldContact.getSocialList().size() > 0) {
            // Deletes each old IM row matched by its _ID. The inserts below store the title as the
            // protocol, as listSocial does.
            for (Social item : oldContact.getSocialList()) {
                String select =
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ? AND "
                                + ContactsContract.Data.MIMETYPE + " = ? AND "
                                + ContactsContract.Data._ID + " = ?";
                String[] args = new String[]{getRawContactId(oldContact.getId(), context),
                        ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE,
                        String.valueOf(item.getId())};

                operationArrayList.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(select, args)
                        .build());
            }
        }
        // ADD
        if (newContact.getSocialList() != null && newContact.getSocialList().size() > 0) {
            for (Social item : newContact.getSocialList()) {
                operationArrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, getRawContactId(newContact.getId(), context))
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, item.getTitle())
                        .withValue(ContactsContract.CommonDataKinds.Im.TYPE, item.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Im.LABEL, item.getType())
                        .build());
            }
        }
    }

    // UPDATE BIRTHDAY LIST
    public static void updateEvent(ArrayList<ContentProviderOperation> operationArrayList, Contact newModel,
                                    Contact oldModel, Context context) {

        // DELETE
        if (oldModel.getBirthdays() != null && oldModel.getBirthdays().size() > 0) {
            // Deletes each old event row by its _ID, then inserts the new birthdays with the title
            // as the event's date text.
            for (Birthday item : oldModel.getBirthdays()) {
                String select =
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ? AND "
                                + ContactsContract.Data.MIMETYPE + " = ? AND "
                                + ContactsContract.Data._ID + " = ?";
                String[] args = new String[]{getRawContactId(oldModel.getId(), context),
                        ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                        String.valueOf(item.getId())};

                operationArrayList.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(select, args)
                        .build());
            }
        }
        // ADD
        if (newModel.getBirthdays() != null && newModel.getBirthdays().size() > 0) {
            for (Birthday item : newModel.getBirthdays()) {
                operationArrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, getRawContactId(newModel.getId(), context))
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Event.DATA, item.getTitle())
                        .withValue(ContactsContract.CommonDataKinds.Event.TYPE, item.getLabel())
                        .withValue(ContactsContract.CommonDataKinds.Event.LABEL, item.getType())
                        .build());
            }
        }
    }

    public static void updateAddress(ArrayList<ContentProviderOperation> operationArrayList, Contact newModel,
                                      Contact oldModel, Context context) {
        // DELETE
        if (oldModel.getAddress() != null && oldModel.getAddress().size() > 0) {
            // Deletes each old postal row by its _ID, then inserts the new addresses with street,
            // city, country, postcode and type, as listAddress does.
            for (Address item : oldModel.getAddress()) {
                String select =
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ? AND "
                                + ContactsContract.Data.MIMETYPE + " = ? AND "
                                + ContactsContract.Data._ID + " = ?";
                String[] args = new String[]{getRawContactId(oldModel.getId(), context),
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                        String.valueOf(item.getId())};

                operationArrayList.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(select, args)
                        .build());
            }
        }
        // ADD
        if (newModel.getAddress() != null && newModel.getAddress().size() > 0) {
            for (Address item : newModel.getAddress()) {
                operationArrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, getRawContactId(newModel.getId(), context))
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, item.getStreet())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, item.getCity())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, item.getCountry())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, item.getPostcode())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, item.getType())
                        .build());
            }
        }
    }

    /**
     * Returns ringtone titles mapped to their Uris. The LinkedHashMap keeps insertion order: the
     * default entry comes first, then the cursor's order. A duplicate title overwrites the earlier
     * Uri but keeps its original position, so two ringtones named the same give one entry. Passing
     * keySet() to getRingtonesDialog keeps the dialog's indexes aligned with this map's order.
     */
    public static Map<String, Uri> getRingtones(final Activity activity) {
        RingtoneManager ringtoneManager = new RingtoneManager(activity);
        ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = ringtoneManager.getCursor();
        final Map<String, Uri> result = new LinkedHashMap<>();
        // Inserted first, so "Set to Default" is always index 0 when the keys are listed in order.
        // Its value is the system default ringtone Uri for the activity.
        result.put("Set to Default", RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        while (cursor.moveToNext()) {
            // getRingtoneUri takes the cursor's current position, so each title is paired with the
            // Uri of the same row.
            result.put(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX),
                    ringtoneManager.getRingtoneUri(cursor.getPosition()));
        }
        return result;
    }

    /**
     * Items appear in the iteration order of ringtoneNames. checkedItem indexes into that order,
     * and -1 checks nothing. itemClickListener fires on each item tap with its index,
     * okClickListener on OK, and cancelClickListener on Cancel.
     */
    public static void getRingtonesDialog(final Activity activity, final Collection<String> ringtoneNames,
                                          final int checkedItem,
                                          final DialogInterface.OnClickListener itemClickListener,
                                          final DialogInterface.OnClickListener okClickListener,
                                          final DialogInterface.OnClickListener cancelClickListener) {
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        builderSingle.setTitle("Select Ringtone");
        // The single-choice layout draws a radio button beside each name, which
        // setSingleChoiceItems checks according to checkedItem.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.addAll(ringtoneNames);
        builderSingle.setNegativeButton(android.R.string.cancel, cancelClickListener);
        builderSingle.setPositiveButton(android.R.string.ok, okClickListener);
        builderSingle.setSingleChoiceItems(arrayAdapter, checkedItem,itemClickListener);
        // Back presses and taps outside do not dismiss the dialog, so OK and Cancel are the only
        // ways to close it.
        builderSingle.setCancelable(false);
        builderSingle.create();
        // show() builds the dialog from this builder and displays it.
        builderSingle.show();
    }
}
