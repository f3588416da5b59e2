/*
 * Robolectric tests that open the contact picker with a chosen intent and search text and compare
 * its list rows, by their text, with expected lists. fill resets the shared singleton stores
 * before each test and seeds the same contacts, pinned chat and message history, so every
 * expectation rests on that fixture. pick runs the activity and waits out the fragment's
 * background load, and mode builds the intent flags and media types the tests vary.
 */
package com.yo.contact.picker;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.*;
import com.whatsapp.jid.UserJid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {
    @Before
    public void fill() {
        // The stores are singletons shared across tests, so they are emptied before seeding.
        ContactCache.getInstance().entries.clear();
        ContactManager contacts = ContactManager.getInstance();
        contacts.entries.clear();
        contacts.me = new UserJid("100");
        GroupStore.getInstance().counts.clear();
        PinnedChatsStore.getInstance().pinned.clear();
        PinnedChatsStore.getInstance().pinned.add(new UserJid("1"));
        for (String person : "100@c.us:Me,1@c.us:Alice Adams,2@c.us:Bob Brown,4@c.us:Dan,5@c.us:Eve,7-1@g.us:Team".split(",")) {
            ChatJid jid = ChatJid.of(person.split(":")[0]);
            contacts.add(new ContactEntry(jid, person.split(":")[1], jid instanceof UserJid ? jid.user : null, true));
        }
        // Message history: five messages to Bob (2), one to self (100) and one to Dan (4); Alice
        // (1) is pinned but has none, and Eve has neither.
        for (String chat : "2@c.us 2@c.us 2@c.us 2@c.us 2@c.us 100@c.us 4@c.us".split(" ")) {
            GroupStore.getInstance().onMessage(ChatJid.of(chat));
        }
    }

    private List<String> pick(Intent intent, String search) throws InterruptedException {
        ContactPickerFragment fragment = Robolectric.buildActivity(ContactPicker.class, intent).setup().get().fragment;
        fragment.search.setText(search);
        // Polls up to 500 times, 10 ms apart, about five seconds in all, idling the main looper
        // each time so results posted from the load can run; loadTask turning null ends the wait.
        for (int i = 0; i < 500 && fragment.loadTask != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < fragment.list.getCount(); i++) {
            texts.add(fragment.list.getItemAtPosition(i).toString());
        }
        return texts;
    }

    private static Intent mode(String flag, Integer... mediaTypes) {
        return new Intent().putExtra(flag, true).putIntegerArrayListExtra("media_types", new ArrayList<>(List.of(mediaTypes)));
    }

    @Test
    public void listsStatusFrequentRecentAndOtherContacts() throws Exception {
        assertEquals(List.of("Status", "My status", "Frequently contacted", "Bob Brown", "Recent chats", "Alice Adams", "Dan",
                "Other contacts", "Eve"), pick(mode("share", 1).putExtra("status_enabled", true), ""));
    }

    @Test
    public void noStatusRowWhenAMediaTypeCannotGoToStatus() throws Exception {
        assertFalse(pick(mode("send", 1, 2), "").contains("My status"));
    }

    @Test
    public void disappearingModeHasItsHeaderAndOnlyRecentChats() throws Exception {
        // 604800 seconds is 7 × 86400, hence the "7 days" header.
        Intent intent = mode("forward").putExtra("disappearing", true).putExtra("disappearing_duration", 604800);
        assertEquals(List.of("Disappearing messages: 7 days", "Recent chats", "Dan", "Bob Brown"), pick(intent, ""));
    }

    @Test
    public void groupsOnlyWhenSearching() throws Exception {
        assertFalse(pick(mode("search_groups"), "").contains("Team"));
        assertEquals(List.of("Groups", "Team"), pick(mode("search_groups"), "te"));
    }

    @Test
    public void namelessPhoneContactFoundByNumberIsInvited() throws Exception {
        // Added only in this test; the nameless 555 row is expected to show its number.
        ContactManager.getInstance().add(new ContactEntry(ChatJid.of("555@c.us"), null, "555", false));
        assertEquals(List.of("Invite to WhatsApp", "555"), pick(mode("search_invites"), "555"));
    }

    @Test
    public void searchWithoutMatchShowsNoResults() throws Exception {
        assertEquals(List.of("No results for zzz"), pick(new Intent(), "zzz"));
    }
}
