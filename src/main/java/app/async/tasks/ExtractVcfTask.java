/*
 * Callable that parses a vCard file with ez-vcard and turns each card with a formatted name into a
 * ContactWithRelations appended to activity.contactList. It returns that list. Per card it maps
 * phones, an embedded photo, emails, addresses, URLs, IMPP handles, organizations and anniversary
 * or birthday events onto the contact's lists. It returns null when parsing fails or when any
 * later step throws.
 */
package app.async.tasks;

import android.provider.ContactsContract;

import landatro.device.manager.activity.ExtractVcfActivity;

import ezvcard.property.Address;
import ezvcard.property.Anniversary;
import ezvcard.property.Birthday;
import ezvcard.property.Email;
import ezvcard.property.Impp;
import ezvcard.property.Organization;
import ezvcard.property.Photo;
import ezvcard.property.Telephone;
import ezvcard.property.Url;

import app.model.ContactWithRelations;

import app.data.entity2.Address2;
import app.data.entity2.Email2;
import app.data.entity2.Event;
import app.data.entity2.InstantMessage;
import app.data.entity2.Organization2;
import app.data.entity2.Telephone2;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.parameter.TelephoneType;
import ezvcard.parameter.EmailType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class ExtractVcfTask implements Callable {
    public final ExtractVcfActivity activity;
    public final File file;

    public ExtractVcfTask(ExtractVcfActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public Object call() throws Exception {
        return housekeeping(this.activity, this.file);
    }

    private List<ContactWithRelations> housekeeping(ExtractVcfActivity activity, File file) {
        List<VCard> list;

        try {
            // A parse or read failure is caught below and returns null before contactList is
            // cleared, so the previous contents stay in place.
            list = Ezvcard.parse(file).all();
            activity.contactList.clear();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Any exception while converting cards returns null, but contacts already appended stay in
        // contactList, so the activity can hold a partial list.
        try {
            for (VCard contactWithRelations : list) {

                // These locals are re-created for every card, so no list object is shared between
                // two contacts.
                ArrayList<Telephone2> webSiteTelephone = null ;
                ArrayList<Email2> email2List = null;
                ArrayList<String> emailTypes =null;
                ArrayList<String> emailDetails = null;
                ArrayList<Address2> address2ArrayList = null;
                ArrayList<String> websiteTags = null;
                ArrayList<InstantMessage> instantMessages = null;
                ArrayList<Organization2> organization2ArrayList = null;
                // cards without a formatted name are skipped
                if (contactWithRelations.getFormattedName() != null) {

                    ContactWithRelations cwr = new ContactWithRelations();
                    // An empty formatted name becomes "#" on cwr, yet the check just before the
                    // add still keeps such a card out of contactList.
                    if (!contactWithRelations.getFormattedName().getValue().isEmpty()) {
                        cwr.setName(contactWithRelations.getFormattedName().getValue());
                    } else {
                        cwr.setName("#");
                    }

                    webSiteTelephone = new ArrayList<>();


                    Iterator<Telephone> phoneIterator = contactWithRelations.getProperties(Telephone.class).iterator();
                    //build phone list for contact
                    while (phoneIterator.hasNext()) {
                        Telephone telephone = phoneIterator.next();
                        Telephone2 phone = new Telephone2();
                        System.out.println(telephone.getTypes() + ": " + telephone.getText());
                        Iterator it = telephone.getTypes().iterator();
                        // the last listed type wins

                        while (it.hasNext()){
                            TelephoneType phoneType = (TelephoneType) it.next();
                            phone.phoneType =phoneType.getValue();
                        }

                        // A phone with no TYPE keeps Telephone2's default phoneType. getText is
                        // the plain-text value and is null for a TEL given as a URI.
                        phone.phoneNumber = telephone.getText();
                        webSiteTelephone.add(phone);
                    }
                    //build phone list end
                    cwr.setWebsites(webSiteTelephone);

                    //build image Start
                    try {
                        Iterator ivt = contactWithRelations.getProperties(Photo.class).iterator();
                        while (ivt.hasNext()) {
                            Photo p = (Photo) ivt.next();
                            // Photos given only by URL are skipped; only embedded bytes are kept.
                            // With several embedded photos, the last one overwrites the earlier
                            // ones.
                            if (p.getUrl() != null) {
                                continue;
                            }
                            byte[] data = p.getData();
                            if (data != null) {
                                cwr.contact.photoData = data;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //Build Image End
                    //Emails
                    System.out.println("Emails");
                    email2List = new ArrayList<>();
                    emailDetails = new ArrayList<>();
                    emailTypes = new ArrayList<>();
                    Iterator ity = contactWithRelations.getProperties(Email.class).iterator();
                    while (ity.hasNext()) {
                        Email t = (Email) ity.next();
                        Email2 myEmail = new Email2();

                        if (!t.getTypes().isEmpty()) {
                            Iterator it = t.getTypes().iterator();
                            while (it.hasNext()) {
                                EmailType emailType = (EmailType) it.next();
                                emailTypes.add(emailType.getValue());
                                // With several types on one email, emailType ends up holding the
                                // last one listed.
                                myEmail.emailType = emailType.getValue();

                            }
                        } else {
                            emailTypes.add(" ");
                            myEmail.emailName = " ";
                        }
                        emailDetails.add(t.getValue());

                        // emailName holds the address itself; an email with no TYPE keeps Email2's
                        // default emailType.
                        myEmail.emailName = t.getValue();
                        email2List.add(myEmail);
                        System.out.println(t.getTypes() + ": " + t.getValue());
                    }
                    // The email list is passed to setGroups even when the card has no EMAIL
                    // entries, giving an empty list.
                    cwr.setGroups(email2List);

                    // setPhones receives the addresses only when the card has at least one ADR;
                    // otherwise it is not called for this contact.
                    if (!contactWithRelations.getAddresses().isEmpty()) {
                        //Build Addresses
                        List<Address> adl = contactWithRelations.getAddresses();
                        address2ArrayList = new ArrayList<>();
                        for (Address ad : adl) {
                            Address2 address2 = new Address2();
                            // Each null ADR component leaves the matching Address2 field at its
                            // default. The country is stored in the field named county.
                            if (ad.getStreetAddress() != null)
                                address2.address = ad.getStreetAddress();
                            if (ad.getPoBox() != null) {
                                String pOBox = ad.getPoBox();
                                address2.poBox = pOBox;
                            }
                            if (ad.getPostalCode() != null)
                                address2.postCode = ad.getPostalCode();
                            if (ad.getCountry() != null)
                                address2.county = ad.getCountry();
                            if (ad.getRegion() != null)
                                address2.state = ad.getRegion();
                            if (ad.getLocality() != null)
                                address2.city = ad.getLocality();
                            // An address with no type keeps Address2's default type.
                            if (!ad.getTypes().isEmpty())
                                address2.addressType = ad.getTypes().get(0).getValue();
                            address2ArrayList.add(address2);
                        }
                        cwr.setPhones(address2ArrayList);
                        //Build Addresses End
                    }
                    // build websites
                    try {
                        Iterator tli = contactWithRelations.getProperties(Url.class).iterator();
                        websiteTags = new ArrayList<>();
                        while (tli.hasNext()) {
                            Url it = (Url) tli.next();
                            websiteTags.add(it.getValue());

                        }
                        // setTags gets the URL values, which is an empty list when the card has no
                        // URL entries.
                        cwr.setTags(websiteTags);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //Instant Messaging
                    List<Impp> impabl = contactWithRelations.getProperties(Impp.class);
                    // Set only when the card has at least one IMPP entry. imName is the handle of
                    // the IMPP URI.
                    if (!impabl.isEmpty()) {
                        instantMessages = new ArrayList<>();
                        for (Impp im : impabl) {
                            InstantMessage imMap = new InstantMessage();
                            imMap.imName = im.getHandle();
                            // An IMPP with no type keeps InstantMessage's default type.
                            if (!im.getTypes().isEmpty())
                                imMap.imType = im.getTypes().get(0).getValue();
                            instantMessages.add(imMap);
                        }
                        cwr.setOrganizations(instantMessages);
                    }
                    // Organization Details Fetch
                    List<Organization> atl = contactWithRelations.getProperties(Organization.class);
                    // Only the first ORG value, the organization name, is used, and it fills both
                    // name and title. Example: ORG:Acme;Sales gives "Acme" for both. ORG entries
                    // without values are skipped, which can leave an empty list set.
                    if (atl.size() > 0) {
                        organization2ArrayList = new ArrayList<>();
                        for (Organization organization : atl) {
                            Organization2 org = new Organization2();
                            if(organization.getValues().size()>0){
                                org.organizationName = organization.getValues().get(0);
                                org.organizationTitle= organization.getValues().get(0);
                                String organizationVal = organization.getValues().get(0);
                                organization2ArrayList.add(org);
                            }

                        }
                        cwr.setAddresses(organization2ArrayList);

                    }

                    //Contact Events
                    List<Anniversary> anniversaryList = contactWithRelations.getProperties(Anniversary.class);
                    List<Birthday> birthdayList = contactWithRelations.getProperties(Birthday.class);
                    // Anniversaries come before birthdays. eventType holds the phone's event type
                    // number and eventDate the date as yyyy-MM-dd, as the phone keeps them.
                    ArrayList<Event> eventList = new ArrayList<>();
                    // Example: a card with one ANNIVERSARY and BDAY 1990-05-01 yields two events:
                    // the anniversary first, then a birthday with eventType "3" and eventDate
                    // "1990-05-01".
                    if (anniversaryList.size() > 0) {
                        for (Anniversary anniversary : anniversaryList) {
                            Event ev = new Event();
                            ev.eventType = String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY);
                            // When getDate() is null (a text or partial date), the string "null" is stored.
                            ev.eventDate = anniversary.getDate() == null ? "null" : app.util.time.AppUtils.formatDate("yyyy-MM-dd", anniversary.getDate(), "df.format(date)");
                            eventList.add(ev);
                        }

                    }
                    if (birthdayList.size() > 0) {
                        for (Birthday anniversary : birthdayList) {
                            Event ev = new Event();
                            ev.eventType = String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY);
                            ev.eventDate = anniversary.getDate() == null ? "null" : app.util.time.AppUtils.formatDate("yyyy-MM-dd", anniversary.getDate(), "df.format(date)");
                            eventList.add(ev);
                        }
                    }
                    // setEvents is called only when the card has at least one anniversary or
                    // birthday.
                    if(!eventList.isEmpty()){
                        cwr.setEvents(eventList);
                    }

                    //Contact Events END

                if(!contactWithRelations.getFormattedName().getValue().isEmpty()){
                    activity.contactList.add(cwr);
                }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Returns the activity's own list object, so callers and the activity share the same
        // instance.
        return activity.contactList;
    }
}
