/*
 * Defines the names of the four tables and their columns, together with the CREATE statements for
 * them. SQLiteOpenHelper runs onCreate only when the database file does not yet exist, and runs it
 * inside a transaction, so if one statement fails none of the tables are created. onUpgrade is
 * empty, so raising DATABASE_VERSION changes nothing in an existing file, and edits to the CREATE
 * strings reach only new installs.
 */
package weldator.com.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates all four tables in the single file BookWeldaTor.db. Each FunctionEvent builds its own
 * instance on that file.
 */
public class SQLiteMaster extends SQLiteOpenHelper {
    //database version
    public static final int DATABASE_VERSION=1;
    //database name
    public static final String SQLite_Name="BookWeldaTor.db";
    //table names
    public static final String TABLE_BOOKSProfile = "Profile";
    /**
     * The column constants below are shared across tables, so one name such as CreateDate means
     * the same column name in every table that uses it.
     */
    public static final String TABLE_BOOKSEvent = "Event";
    public static final String TABLE_BOOKSExercise = "Exercise";
    public static final String TABLE_BOOKSImage = "Image";

    /**
     * Each of the four tables uses this as its autoincrement primary key, and the delete methods
     * match on it.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CreateDate = "CreateDate";
    public static final String COLUMN_UpdateDate = "UpdateDate";


    public static final String COLUMN_Weight = "Weight";
    public static final String COLUMN_Height = "Height";
    /**
     * This holds the same string as TABLE_BOOKSImage. It names the blob column in both the Profile
     * and Image tables.
     */
    public static final String COLUMN_Image = "Image";

    public static final String COLUMN_ExerciseId = "ExerciseId";
    /**
     * The Java names Set and Time map to the column names SetExercises and TimeExercises.
     */
    public static final String COLUMN_Set = "SetExercises";
    public static final String COLUMN_Time = "TimeExercises";
    public static final String COLUMN_Description = "Description";

    public static final String COLUMN_KeyName = "KeyName";
    public static final String COLUMN_Name = "Name";
    public static final String COLUMN_Detail = "Detail";

    public static final String COLUMN_IndexDay = "IndexDay";
    public static final String COLUMN_ProfileId = "ProfileId";
    public static final String COLUMN_Active = "Active";

    //Create Database Table
    private static final String DATABASE_CREATEProfile = "create table "
            + TABLE_BOOKSProfile + "( "
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_CreateDate + " text,"
            + COLUMN_UpdateDate + " text,"
            + COLUMN_Weight + " text,"
            + COLUMN_Height + " text,"
            + COLUMN_Image + " blob"
            + ");";
    /**
     * ExerciseId has no REFERENCES clause, so SQLite does not check that it matches any Exercise
     * row. Dates are stored as plain text.
     */
    private static final String DATABASE_CREATEEvent = "create table "
            + TABLE_BOOKSEvent + "( "
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_CreateDate + " text,"
            + COLUMN_UpdateDate + " text,"
            + COLUMN_ExerciseId + " integer,"
            + COLUMN_Set + " integer,"
            + COLUMN_Time + " integer,"
            + COLUMN_Description + " text"
            + ");";
    /**
     * Active is stored as text, not as an integer flag.
     */
    private static final String DATABASE_CREATEExercise = "create table "
            + TABLE_BOOKSExercise + "( "
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_CreateDate + " text,"
            + COLUMN_UpdateDate + " text,"
            + COLUMN_KeyName + " text,"
            + COLUMN_Name + " text,"
            + COLUMN_Detail + " text,"
            + COLUMN_Description + " text,"
            + COLUMN_Set + " integer,"
            + COLUMN_Time + " integer,"
            + COLUMN_IndexDay + " integer,"
            + COLUMN_Active + " text"
            + ");";
    /**
     * ProfileId is a plain integer with no foreign-key constraint. Deleting a profile leaves its
     * images in place unless other code removes them.
     */
    private static final String DATABASE_CREATEImage = "create table "
            + TABLE_BOOKSImage + "( "
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_CreateDate + " text,"
            + COLUMN_UpdateDate + " text,"
            + COLUMN_ProfileId + " integer,"
            + COLUMN_IndexDay + " integer,"
            + COLUMN_Image + " blob"
            + ");";




    public SQLiteMaster(Context context) {
        // A null CursorFactory gives the default cursors.
        super(context,SQLite_Name, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //create tables
        db.execSQL(DATABASE_CREATEProfile);
        db.execSQL(DATABASE_CREATEEvent);
        db.execSQL(DATABASE_CREATEExercise);
        db.execSQL(DATABASE_CREATEImage);
    }
    /**
     * An empty body means a version bump runs no migration; the helper only records the new
     * version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
