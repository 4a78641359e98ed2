/*
 * Checks, when its broadcast arrives, whether a stored record of the current user is due for a
 * reminder. onReceive stores the context, opens RecordDataBase and runs pollAllData, then closes
 * the database. pollAllData loads the user's records, finds those ending today or tomorrow, and
 * compares the minutes left until each end with the record's alert minutes. The first exact match
 * posts one notification through createNotification, which uses the stored mContext.
 */
package com.welvizo.feature;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.welvizo.R;
import com.welvizo.app.content.HashStorage;
import com.welvizo.dao.Record;
import com.welvizo.dao.RecordDao;
import com.welvizo.dao.RecordDataBase;
import com.welvizo.feature.important.MyImportantActivity;
import com.welvizo.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String FILE_NAME = ".session";
    private static final String KEY_USER_ID = "user_id";
    private static final String CHANNEL_ID = "reminder";

    private Context mContext;
    private RecordDataBase mDataBase;

    @Override
    public void onReceive(Context context, Intent intent) {

         // Only the "com.welvizo.notification" action is handled; other broadcasts do nothing.
         if(intent.getAction().equals("com.welvizo.notification")){
             mContext = context;
             // The user id read from the ".session" storage under "user_id" becomes the query
             // parameter in pollAllData.
             String userId = new HashStorage(context,FILE_NAME).getString(KEY_USER_ID);
             mDataBase = new RecordDataBase(context);
             pollAllData(userId);
             // The database is closed only after the scan, since pollAllData and any notification
             // it posts run before this line.
             mDataBase.close();
         }
    }

    private void pollAllData(String userId){

        // This Calendar gives the current fields first and is then reused for each record's end
        // time, so the current values are copied into locals before the loop.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Calendar tomorrow = Calendar.getInstance();
        // Adding one day rolls over month and year ends, so a run on 31 December finds records
        // that end on 1 January.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        // Loads only the rows whose user-id column equals userId; the id is bound as a parameter,
        // not joined into the SQL text.
        List<Record> records = mDataBase.getRecordDao().queryRaw("WHERE " + RecordDao.Properties.User_id.columnName + "=?",userId);
        Date date;

        if(records == null || records.isEmpty()){
            return;
        }

        for (Record record : records){

            String endTime = record.getEndTime();
            date = DateUtils.parseStringToDate(endTime);
            calendar.setTime(date);

            int recordYear = calendar.get(Calendar.YEAR);
            int recordMonth = calendar.get(Calendar.MONTH);
            int recordDay = calendar.get(Calendar.DAY_OF_MONTH);
            int recordHour = calendar.get(Calendar.HOUR_OF_DAY);
            int recordMinute = calendar.get(Calendar.MINUTE);
            int minutes = record.getAlert_minutes();

            // Only records ending today or tomorrow are considered; tomorrow's end counts on from
            // today's 24:00, so an end at 00:10 with alert 30 notifies at 23:40.
            boolean endsTomorrow = tomorrow.get(Calendar.YEAR) == recordYear
                    && tomorrow.get(Calendar.MONTH) == recordMonth && tomorrow.get(Calendar.DAY_OF_MONTH) == recordDay;
            if((year == recordYear && month == recordMonth && day == recordDay) || endsTomorrow){

                // Minutes since midnight. At 14:05 this gives 845; an end at 14:35 gives 875, and
                // the difference of 30 matches a record with 30 alert minutes. The test is
                // equality, so the reminder fires only in the run that happens during that exact
                // minute.
                int newMinute = hour * 60 + minute;
                int newRecordMinute = recordHour * 60 + recordMinute + (endsTomorrow ? 24 * 60 : 0);
                if(newRecordMinute - newMinute == minutes){
                    createNotification("要事提醒","您的要事记录即将到期，请及时取消");
                    // Returns after the first match, so one run posts at most one reminder.
                    return;
                }
            }
        }
    }

    //创建系统通知
    private void createNotification(String title,String description){

        NotificationManager nm = (NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }

        builder.setTicker(title);
        builder.setSmallIcon(R.drawable.add_icon);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(description);
        // Uses the device's default notification sound.
        Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(ringUri);

        Intent intent = new Intent(mContext, MyImportantActivity.class);
        // The intent is sent from a receiver's context and not from an activity, so Android needs
        // NEW_TASK to start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Fixed request code 0 and notification id 100: each reminder replaces the previous one
        // and its intent. API 31 refuses a PendingIntent that is neither mutable nor immutable.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, which is why it is added under this check.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pi = PendingIntent.getActivity(mContext, 0, intent, flags);
        builder.setContentIntent(pi);
        nm.notify(100, builder.build());
    }

}
