/*
 * Finds the ID of a calendar event by matching its description and title through the Calendar
 * provider's Instances table. The query is limited to a fixed time window, and only the first
 * matching row is read. It returns 0 when nothing matches.
 */
package com.alnevio.counselor.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Instances;

import java.util.Calendar;

public class CalendarEventIdUtils
{

    /**
     * Projection array.
     */
    public static final String[] INSTANCE_PROJECTION = new String[] {
                 Instances.EVENT_ID,  // 0
                 Instances.BEGIN,     // 1
                 Instances.TITLE      // 2
               };

    /**
     * Column positions in INSTANCE_PROJECTION; they must change along with that array.
     */
    private static final int PROJECTION_ID_INDEX = 0;
    private static final int PROJECTION_BEGIN_INDEX = 1;
    private static final int PROJECTION_TITLE_INDEX = 2;

     /**
      * The description must equal time and the title must equal dateTime; 0 is returned when no
      * instance matches or the query returns null.
      */
     public static long selectCalendarEventID(Context context, String starDate, String endDate, String dateTime , String time){
         
         
         long eventID = 0;
         ContentResolver cr = context.getContentResolver();
         // Specify the date range you want to search for recurring
         // event instances
         Calendar beginTime = Calendar.getInstance();
         // Calendar months are zero-based, so the window runs from 23 October 2011 to 24 November
         // 2030, 08:00 in the default time zone; only instances beginning in that window are
         // searched.
         beginTime.set(2011, 9, 23, 8, 0);
         long startMillis = beginTime.getTimeInMillis();
         Calendar endTime = Calendar.getInstance();
         endTime.set(2030, 10, 24, 8, 0);
         long endMillis = endTime.getTimeInMillis();
         // Construct the query with the desired date range.
         Uri.Builder builder = Instances.CONTENT_URI.buildUpon();
         // The Instances URI takes the range start and then the range end as path segments, in
         // that order.
         ContentUris.appendId(builder, startMillis);
         ContentUris.appendId(builder, endMillis);
         // Submit the query  
         
         String selection = "((" + Events.DESCRIPTION + " = ?) AND ("
                 + Events.TITLE + " = ?))";
         // The values are bound in the order the placeholders appear: description first, then
         // title.
         String[] selectionArgs = new String[] { time, dateTime };
        
         Cursor cur =  cr.query(builder.build(),
                 INSTANCE_PROJECTION, 
                 selection, 
                 selectionArgs, 
                 null); 
         // Only the first matching instance is used
         if (cur != null && cur.moveToNext()) {
             long begin = 0;
             // Get the field values
             eventID = cur.getLong(PROJECTION_ID_INDEX);
             begin = cur.getLong(PROJECTION_BEGIN_INDEX);
             cur.getString(PROJECTION_TITLE_INDEX);
            
             Calendar calendar = Calendar.getInstance();
             calendar.setTimeInMillis(begin);
         }
         // The cursor is closed whether or not a row was found.
         if (cur != null) {
             cur.close();
         }
             return eventID;
     }
      
}
