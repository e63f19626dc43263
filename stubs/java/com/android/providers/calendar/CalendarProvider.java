// Stand-in for the device's calendar provider (part of the phone, not of the app): events and reminders
// kept in memory, registered under CalendarContract.AUTHORITY by the host (the start and the tests).
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarProvider extends ContentProvider {
    public final List<ContentValues> events = new ArrayList<ContentValues>();
    public final List<ContentValues> reminders = new ArrayList<ContentValues>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Events and Reminders: the row is kept under a new _id, and its address answered. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(CalendarContract.Events._ID, nextId);
        (uri.getPathSegments().get(0).equals("reminders") ? reminders : events).add(row);
        return ContentUris.withAppendedId(uri, nextId++);
    }

    /** Events/<id>: the event and its reminders go. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = ContentUris.parseId(uri);
        int before = events.size();
        events.removeIf(e -> e.getAsLong(CalendarContract.Events._ID) == id);
        reminders.removeIf(r -> r.getAsLong(CalendarContract.Reminders.EVENT_ID) == id);
        return before - events.size();
    }

    /**
     * Instances (instances/when/begin/end): the events starting in that range whose columns equal the
     * selection's "column = ?" arguments, in order; EVENT_ID, BEGIN and END answer the event's _id,
     * DTSTART and DTEND, other columns the event's own.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<String> segments = uri.getPathSegments();
        long begin = Long.parseLong(segments.get(2));
        long end = Long.parseLong(segments.get(3));
        List<String> columns = new ArrayList<String>();
        Matcher m = Pattern.compile("(\\w+)\\s*=\\s*\\?").matcher(selection == null ? "" : selection);
        while (m.find()) {
            columns.add(m.group(1));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues e : events) {
            long start = e.getAsLong(CalendarContract.Events.DTSTART);
            // An instance here is only an event whose DTSTART lies in begin..end, both ends
            // included; the platform provider also expands recurrence rules and takes events
            // overlapping the range.
            boolean hit = start >= begin && start <= end;
            for (int i = 0; hit && i < columns.size(); i++) {
                // Only "column = ?" terms count, each matched as a string in order; other
                // operators and OR are ignored.
                hit = selectionArgs[i].equals(e.getAsString(columns.get(i)));
            }
            if (hit) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = e.get(instanceColumn(projection[i]));
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    private static String instanceColumn(String column) {
        if (column.equals(CalendarContract.Instances.EVENT_ID)) {
            return CalendarContract.Events._ID;
        } else if (column.equals(CalendarContract.Instances.BEGIN)) {
            return CalendarContract.Events.DTSTART;
        } else if (column.equals(CalendarContract.Instances.END)) {
            return CalendarContract.Events.DTEND;
        }
        return column;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and answers 0, whereas the platform provider updates matching rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
