/*
 * Reads and writes rows of the Event table through an SQLiteMaster helper. open() must be called
 * before any other method, because database stays null until then. insert and delete then throw
 * NullPointerException, while the read methods catch the error and return null or an empty list.
 * getdataModel returns a single row or null. getModelList returns every row, newest CreateDate
 * first. getModelToDayList keeps only the rows whose CreateDate falls on a given day. The read
 * methods drop any exception silently.
 */
package weldator.com.Database.FunctionMaster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import weldator.com.Database.ModelMaster.ModelEvent;
import weldator.com.Database.SQLiteMaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FunctionEvent {
    //call SQLite
    private SQLiteMaster sqLiteMaster;
    //call open SQL
    private SQLiteDatabase database;
    //create constructor
    public FunctionEvent(Context  context){
        // Only the helper is built here; no connection is opened until open().
        sqLiteMaster = new SQLiteMaster(context);
    }
    //open database
    public void open() throws SQLiteException {
        database = sqLiteMaster.getWritableDatabase();
    }
    //close database
    public void close(){
        sqLiteMaster.close();
    }
    //Insert form data
    public void insert(ModelEvent model){
        //insert data
        ContentValues values = new ContentValues();
        values.put(sqLiteMaster.COLUMN_CreateDate,model.getCreateDate());
        values.put(sqLiteMaster.COLUMN_ExerciseId,model.getExerciseId());
        values.put(sqLiteMaster.COLUMN_Set,model.getSet());
        values.put(sqLiteMaster.COLUMN_Time,model.getTime());
        values.put(sqLiteMaster.COLUMN_Description,model.getDescription());
        // id comes from autoincrement and UpdateDate is left null. The row id that insert returns,
        // or -1 on failure, is ignored.
        database.insert(sqLiteMaster.TABLE_BOOKSEvent, null, values);
    }
    //get details data from database
    public ModelEvent getdataModel() {
        ModelEvent model = null;
        try {
            // With no ORDER BY, which row counts as the first one is left to SQLite.
            Cursor cursor = database.query(sqLiteMaster.TABLE_BOOKSEvent,
                    null, null, null, null, null, null);
            // The model is created before the count check. If the table is empty it is set back to
            // null. If a read throws, the exception is dropped and the model is returned as far as
            // it had been filled.
            model = new ModelEvent();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    model.setId(cursor.getLong(cursor.getColumnIndex(sqLiteMaster.COLUMN_ID)));
                    model.setCreateDate(cursor.getString(cursor.getColumnIndex(sqLiteMaster.COLUMN_CreateDate)));
                    model.setUpdateDate(cursor.getString(cursor.getColumnIndex(sqLiteMaster.COLUMN_UpdateDate)));

                    model.setExerciseId(cursor.getLong(cursor.getColumnIndex(sqLiteMaster.COLUMN_ExerciseId)));
                    model.setSet(cursor.getInt(cursor.getColumnIndex(sqLiteMaster.COLUMN_Set)));
                    model.setTime(cursor.getInt(cursor.getColumnIndex(sqLiteMaster.COLUMN_Time)));
                    model.setDescription(cursor.getString(cursor.getColumnIndex(sqLiteMaster.COLUMN_Description)));

                }else {
                    model=null;
                }
                cursor.close();
        } catch (Exception e) {

        }
        return model;
    }
    //get model list data
    public ArrayList<ModelEvent> getModelList()
    {
        ArrayList<ModelEvent> modelreturn = new ArrayList<ModelEvent>();
        Cursor cursor = null;
        try {
            cursor = database.query(sqLiteMaster.TABLE_BOOKSEvent,
                    null, null, null, null, null,  sqLiteMaster.COLUMN_CreateDate + " DESC");
            while (cursor.moveToNext()) {
                ModelEvent model = new ModelEvent();
                model.setId(cursor.getLong(cursor.getColumnIndex(sqLiteMaster.COLUMN_ID)));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex(sqLiteMaster.COLUMN_CreateDate)));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex(sqLiteMaster.COLUMN_UpdateDate)));

                model.setExerciseId(cursor.getLong(cursor.getColumnIndex(sqLiteMaster.COLUMN_ExerciseId)));
                model.setSet(cursor.getInt(cursor.getColumnIndex(sqLiteMaster.COLUMN_Set)));
                model.setTime(cursor.getInt(cursor.getColumnIndex(sqLiteMaster.COLUMN_Time)));
                model.setDescription(cursor.getString(cursor.getColumnIndex(sqLiteMaster.COLUMN_Description)));



                modelreturn.add(model);
            }
        } catch (Exception e) {
        }finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return  modelreturn;
    }
    public ArrayList<ModelEvent> getModelToDayList(Date DateCurrent)
    {
        ArrayList<ModelEvent> modelreturn = new ArrayList<ModelEvent>();
        Cursor cursor = null;
        try {
            // The whole table is read and then filtered in Java, so the result keeps the
            // newest-first order.
            cursor = database.query(sqLiteMaster.TABLE_BOOKSEvent,
                    null, null, null, null, null,  sqLiteMaster.COLUMN_CreateDate + " DESC");
            while (cursor.moveToNext()) {
                ModelEvent model = new ModelEvent();
                model.setId(cursor.getLong(cursor.getColumnIndex(sqLiteMaster.COLUMN_ID)));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex(sqLiteMaster.COLUMN_CreateDate)));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex(sqLiteMaster.COLUMN_UpdateDate)));

                model.setExerciseId(cursor.getLong(cursor.getColumnIndex(sqLiteMaster.COLUMN_ExerciseId)));
                model.setSet(cursor.getInt(cursor.getColumnIndex(sqLiteMaster.COLUMN_Set)));
                model.setTime(cursor.getInt(cursor.getColumnIndex(sqLiteMaster.COLUMN_Time)));
                model.setDescription(cursor.getString(cursor.getColumnIndex(sqLiteMaster.COLUMN_Description)));


                // SimpleDateFormat.parse(String) reads only the leading yyyy-MM-dd and ignores any
                // text after it. For example, "2019-03-04 10:15" becomes midnight of that day in
                // the default time zone. A null date throws, is caught, and that row is skipped.
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                Date CreateDate = null;
                try {
                     CreateDate = sdf.parse(model.getCreateDate());
                } catch (Exception e) { }

                // compareTo needs exact equality, so DateCurrent must also be midnight with no
                // time part, or nothing matches. A date that did not parse skips only its row.
                if (CreateDate != null && CreateDate.compareTo(DateCurrent)==0) {
                    modelreturn.add(model);
                }


            }


        } catch (Exception e) {
        }finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return  modelreturn;
    }
    //delete data from database
    public void delete(long id){
        // The id is joined into the WHERE clause directly. An id with no matching row deletes
        // nothing.
        database.delete(sqLiteMaster.TABLE_BOOKSEvent,
                sqLiteMaster.COLUMN_ID+" = "+id,null);
    }
    public void clear(){

        // A null WHERE clause deletes every row. AUTOINCREMENT still keeps its counter in
        // sqlite_sequence, so new ids continue after the old highest one.
        database.delete(sqLiteMaster.TABLE_BOOKSEvent,
                null,null);
    }
}
