/*
 * Stores and reads rows of the Image table through the SQLite helper, mapping each row to a
 * ModelImage with its dates, day index, profile id and image bytes. open must run before any other
 * call, since it sets the database field that every insert, query and delete uses, and close
 * releases the helper. Readers return the first row, the newest row, the ten newest rows, or all
 * rows whose CreateDate falls on a given day. They swallow any exception, so a failure shows up as
 * null, a partly filled model or a shorter list.
 */
package weldator.com.Database.FunctionMaster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import weldator.com.Database.ModelMaster.ModelImage;
import weldator.com.Database.SQLiteMaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FunctionImage {
    /**
     * Null until open() runs. Before that, the query methods fail inside their try blocks and
     * return null or an empty list, while insert, delete and clear throw NullPointerException.
     */
    private SQLiteDatabase database;
    private SQLiteMaster sqLiteMaster;

    public FunctionImage(Context context) {
        sqLiteMaster = new SQLiteMaster(context);
    }

    public void open() throws SQLiteException {
        database = sqLiteMaster.getWritableDatabase();
    }

    public void close() {
        sqLiteMaster.close();
    }

    /**
     * Only CreateDate, IndexDay, ProfileId and Image are written; id and UpdateDate are not set
     * here, so the table supplies them.
     */
    public void insert(ModelImage model) {
        ContentValues values = new ContentValues();

        values.put("CreateDate", model.getCreateDate());
        values.put("IndexDay", model.getIndexDay());
        values.put("ProfileId", model.getProfileId());
        values.put("Image", model.getImage());

        // The returned row id, which is -1 on error, is discarded, so a failed insert is not
        // reported to the caller.
        database.insert("Image", null, values);
    }

    public ModelImage getdataModel() {
        ModelImage modelreturn = null;
        try {
            // There is no orderBy, so the first row is whatever order SQLite happens to return.
            Cursor cursor = database.query("Image", null, null, null, null, null, null);
            // The model is created before the count check and replaced by null when the table is
            // empty. An exception after this point returns the partly filled model.
            modelreturn = new ModelImage();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                modelreturn.setId(cursor.getLong(cursor.getColumnIndex("id")));
                modelreturn.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                modelreturn.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                modelreturn.setIndexDay(cursor.getInt(cursor.getColumnIndex("IndexDay")));
                modelreturn.setProfileId(cursor.getLong(cursor.getColumnIndex("ProfileId")));
                modelreturn.setImage(cursor.getBlob(cursor.getColumnIndex("Image")));
            } else {
                modelreturn = null;
            }
            cursor.close();
        } catch (Exception ex) {

        }
        return modelreturn;
    }

    public ModelImage getdataModelLast() {
        ModelImage modelreturn = null;
        try {
            // Sorting is on the CreateDate text, so newest means the largest string. This matches
            // time order only when every stored date uses one fixed-width format.
            Cursor cursor = database.query("Image", null, null, null, null, null, "CreateDate" + " DESC");
            modelreturn = new ModelImage();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                modelreturn.setId(cursor.getLong(cursor.getColumnIndex("id")));
                modelreturn.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                modelreturn.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                modelreturn.setIndexDay(cursor.getInt(cursor.getColumnIndex("IndexDay")));
                modelreturn.setProfileId(cursor.getLong(cursor.getColumnIndex("ProfileId")));
                modelreturn.setImage(cursor.getBlob(cursor.getColumnIndex("Image")));
            } else {
                modelreturn = null;
            }
            cursor.close();
        } catch (Exception ex) {

        }
        return modelreturn;
    }

    public ArrayList<ModelImage> getModelList() {
        ArrayList<ModelImage> modelreturn = new ArrayList<ModelImage>();
        Cursor cursor = null;
        try {
            // The LIMIT is appended to the orderBy argument, which query places at the end of the
            // SQL. This yields at most ten rows, newest CreateDate first.
            cursor = database.query("Image", null, null, null, null, null, "CreateDate" + " DESC LIMIT 10");
            while (cursor.moveToNext()) {
                ModelImage model = new ModelImage();

                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                model.setIndexDay(cursor.getInt(cursor.getColumnIndex("IndexDay")));
                model.setProfileId(cursor.getLong(cursor.getColumnIndex("ProfileId")));
                model.setImage(cursor.getBlob(cursor.getColumnIndex("Image")));

                modelreturn.add(model);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                // The finally block closes the cursor even when mapping a row throws, and the rows
                // read before the failure are still returned.
                cursor.close();
            }
        }

        return modelreturn;
    }

    public ArrayList<ModelImage> getModelToDayList(Date DateCurrent) {
        ArrayList<ModelImage> modelreturn = new ArrayList<ModelImage>();
        Cursor cursor = null;
        try {
            // Every row is read and then filtered in Java rather than with a where clause, so the
            // cost grows with the whole table.
            cursor = database.query("Image", null, null, null, null, null, "CreateDate" + " DESC");
            while (cursor.moveToNext()) {
                ModelImage model = new ModelImage();

                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                model.setIndexDay(cursor.getInt(cursor.getColumnIndex("IndexDay")));
                model.setProfileId(cursor.getLong(cursor.getColumnIndex("ProfileId")));
                model.setImage(cursor.getBlob(cursor.getColumnIndex("Image")));


                // parse reads only the leading yyyy-MM-dd part and ignores any trailing time. A
                // stored value with a time of day still yields midnight of that day in the default
                // time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date CreateDate = null;
                try {
                    CreateDate = sdf.parse(model.getCreateDate());
                } catch (Exception ex) {

                }

                // compareTo needs an exact match down to the millisecond, so DateCurrent must
                // itself be midnight of the wanted day. A date that did not parse skips only its
                // row.
                if (CreateDate != null && CreateDate.compareTo(DateCurrent) == 0) {
                    modelreturn.add(model);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return modelreturn;
    }

    public void delete(long id) {
        // The long id is concatenated into the where clause. If no row has that id, nothing is
        // deleted and no error is raised.
        database.delete("Image", "id" + " = " + id, null);
    }

    public void clear() {
        // A null where clause removes every row in the table.
        database.delete("Image", null, null);
    }
}
