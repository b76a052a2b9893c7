/*
 * Reads and writes rows of the Exercise table in the SQLite database reached through SQLiteMaster,
 * converting between table columns and ModelExercise objects. A caller builds it with a Context,
 * calls open to load the writable database into the shared database field, runs inserts, updates,
 * queries or clear, then calls close. Every query method maps the same eleven columns onto the
 * model by getColumnIndex lookups, so a renamed column must be changed in each of them. Active
 * works as a 0/1 flag: ResetActive sets it to 0 on every row and updateActive sets it to 1 on one
 * row chosen by id.
 */
package weldator.com.Database.FunctionMaster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import weldator.com.Database.ModelMaster.ModelExercise;
import weldator.com.Database.SQLiteMaster;

import java.util.ArrayList;

public class FunctionExercise {
    /**
     * Helper that owns the connection; close goes through it rather than through database.
     */
    private SQLiteMaster sqLiteMaster;
    /**
     * Stays null until open runs, so every insert, update, query or clear must follow open.
     */
    private SQLiteDatabase database;

    public FunctionExercise(Context context) {
        sqLiteMaster = new SQLiteMaster(context);
    }

    /**
     * getWritableDatabase may throw SQLiteException, which is passed on to the caller.
     */
    public void open() throws SQLiteException {
        database = sqLiteMaster.getWritableDatabase();
    }

    public void close() {
        sqLiteMaster.close();
    }

    /**
     * Writes ten columns but not id; the row id that database.insert returns is not passed back to
     * the caller.
     */
    public void insert(ModelExercise model){//เพิ่มข้อมูล

        ContentValues initialValues = new ContentValues();
        initialValues.put("CreateDate", model.getCreateDate());
        initialValues.put("UpdateDate", model.getUpdateDate());
        initialValues.put("KeyName",model.getKeyName());
        initialValues.put("Name",model.getName());
        initialValues.put("Detail",model.getDetail());
        initialValues.put("Description",model.getDescription());

        // The model's set and time values are stored under the SetExercises and TimeExercises
        // column names.
        initialValues.put("SetExercises",model.getSet());
        initialValues.put("TimeExercises",model.getTime());

        initialValues.put("IndexDay",model.getIndexDay());
        initialValues.put("Active",model.getActive());

        database.insert("Exercise", null, initialValues);
    }
    /**
     * The id is put into a quoted LIKE clause, so for id 5 the clause is id LIKE '5', which SQLite
     * matches only where the id's text is exactly 5, not 15 or 50.
     */
    public void updateActive(long id) {//update status

        ContentValues updateValues = new ContentValues();
        updateValues.put("Active", 1);

        database.update("Exercise", updateValues, "id LIKE '" + id + "'", null);
    }
    /**
     * Changes only Detail and Description, on every row whose KeyName matches; SQLite's LIKE
     * ignores ASCII case and treats % and _ as wildcards, and String.valueOf turns a null KeyName
     * into the text "null".
     */
    public void updateDescription(ModelExercise model,String KeyName) {//update รายละเอียด

        ContentValues updateValues = new ContentValues();
        updateValues.put("Detail", model.getDetail());
        updateValues.put("Description", model.getDescription());

        database.update("Exercise", updateValues, "KeyName LIKE ?", new String[]{String.valueOf(KeyName)});
    }
    /**
     * A null where clause makes the update apply to all rows of the table.
     */
    public void ResetActive() {//update status

        ContentValues updateValues = new ContentValues();
        updateValues.put("Active", 0);

        database.update("Exercise", updateValues, null, null);
    }
    /**
     * The query has no where clause and no order, so the row returned is whichever one SQLite
     * yields first; an empty table gives null.
     */
    public ModelExercise getdataModel() {

        ModelExercise model = null;
        try {
            Cursor cursor = database.query("Exercise", null, null, null, null, null, null);
            model = new ModelExercise();
            // A count of zero means no row matched, and the freshly made model is dropped so the
            // caller receives null.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                model.setKeyName(cursor.getString(cursor.getColumnIndex("KeyName")));
                model.setName(cursor.getString(cursor.getColumnIndex("Name")));
                model.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                model.setDescription(cursor.getString(cursor.getColumnIndex("Description")));

                model.setSet(cursor.getInt(cursor.getColumnIndex("SetExercises")));
                model.setTime(cursor.getInt(cursor.getColumnIndex("TimeExercises")));
                model.setIndexDay(cursor.getInt(cursor.getColumnIndex("IndexDay")));
                model.setActive(cursor.getInt(cursor.getColumnIndex("Active")));

            } else {

                model = null;
            }
            cursor.close();
        } catch (Exception e) {}

        return model;
    }
    /**
     * Uses the same LIKE matching as updateDescription; when several rows match, only the first
     * one SQLite returns is mapped.
     */
    public ModelExercise getdataModelByKeyName(String KeyName) {

        ModelExercise model = null;
        try {
            Cursor cursor = database.query("Exercise", null, "KeyName LIKE ?", new String[]{String.valueOf(KeyName)}, null, null, null);
            model = new ModelExercise();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                model.setKeyName(cursor.getString(cursor.getColumnIndex("KeyName")));
                model.setName(cursor.getString(cursor.getColumnIndex("Name")));
                model.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                model.setDescription(cursor.getString(cursor.getColumnIndex("Description")));

                model.setSet(cursor.getInt(cursor.getColumnIndex("SetExercises")));
                model.setTime(cursor.getInt(cursor.getColumnIndex("TimeExercises")));
                model.setIndexDay(cursor.getInt(cursor.getColumnIndex("IndexDay")));
                model.setActive(cursor.getInt(cursor.getColumnIndex("Active")));

            } else {

                model = null;
            }
            cursor.close();
        } catch (Exception e) {}

        return model;
    }
    /**
     * The id is compared as quoted text in the same way as in updateActive, so id 7 matches only a
     * row whose id reads 7.
     */
    public ModelExercise getdataModelById(long Id) {

        ModelExercise model = null;
        try {
            Cursor cursor = database.query("Exercise", null, "id LIKE '" + Id + "'", null, null, null, null);
            model = new ModelExercise();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                model.setKeyName(cursor.getString(cursor.getColumnIndex("KeyName")));
                model.setName(cursor.getString(cursor.getColumnIndex("Name")));
                model.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                model.setDescription(cursor.getString(cursor.getColumnIndex("Description")));

                model.setSet(cursor.getInt(cursor.getColumnIndex("SetExercises")));
                model.setTime(cursor.getInt(cursor.getColumnIndex("TimeExercises")));
                model.setIndexDay(cursor.getInt(cursor.getColumnIndex("IndexDay")));
                model.setActive(cursor.getInt(cursor.getColumnIndex("Active")));

            } else {

                model = null;
            }
            cursor.close();
        } catch (Exception e) {}

        return model;
    }
    /**
     * IndexDay is compared as text, e.g. 3 becomes IndexDay LIKE '3'; when nothing matches the
     * list is empty, never null.
     */
    public ArrayList<ModelExercise> getModelListByIndexDay(int IndexDay) {
        ArrayList<ModelExercise> modelreturn = new ArrayList<ModelExercise>();
        Cursor cursor=null;
        try {
            // Rows are sorted by the stored CreateDate value in descending order, which puts the
            // newest first only if those strings sort in time order.
            cursor = database.query("Exercise", null, "IndexDay LIKE '" + IndexDay + "'", null, null, null, "CreateDate" + " DESC");
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false straight away on an empty result.
            while (cursor.moveToNext()) {
                ModelExercise model = new ModelExercise();

                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                model.setKeyName(cursor.getString(cursor.getColumnIndex("KeyName")));
                model.setName(cursor.getString(cursor.getColumnIndex("Name")));
                model.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                model.setDescription(cursor.getString(cursor.getColumnIndex("Description")));

                model.setSet(cursor.getInt(cursor.getColumnIndex("SetExercises")));
                model.setTime(cursor.getInt(cursor.getColumnIndex("TimeExercises")));
                model.setIndexDay(cursor.getInt(cursor.getColumnIndex("IndexDay")));
                model.setActive(cursor.getInt(cursor.getColumnIndex("Active")));

                modelreturn.add(model);
            }
        } catch (Exception e) {
        } finally {
            // The finally block closes the cursor even when mapping a row throws, keeping any rows
            // already added to the list.
            if (cursor != null) {
                cursor.close();
            }
        }
        return modelreturn;
    }
    /**
     * Same row mapping as getModelListByIndexDay but over the whole table, newest CreateDate
     * first.
     */
    public ArrayList<ModelExercise> getModelList() {
        ArrayList<ModelExercise> modelreturn = new ArrayList<ModelExercise>();
        Cursor cursor=null;
        try {
            cursor = database.query("Exercise", null, null, null, null, null, "CreateDate" + " DESC");
            while (cursor.moveToNext()) {
                ModelExercise model = new ModelExercise();

                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                model.setKeyName(cursor.getString(cursor.getColumnIndex("KeyName")));
                model.setName(cursor.getString(cursor.getColumnIndex("Name")));
                model.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                model.setDescription(cursor.getString(cursor.getColumnIndex("Description")));

                model.setSet(cursor.getInt(cursor.getColumnIndex("SetExercises")));
                model.setTime(cursor.getInt(cursor.getColumnIndex("TimeExercises")));
                model.setIndexDay(cursor.getInt(cursor.getColumnIndex("IndexDay")));
                model.setActive(cursor.getInt(cursor.getColumnIndex("Active")));

                modelreturn.add(model);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return modelreturn;
    }
    /**
     * Deletes every row while leaving the table itself in place.
     */
    public void clear() {
        database.delete("Exercise", null,null);
    }
}
