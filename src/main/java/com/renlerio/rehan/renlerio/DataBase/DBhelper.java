/*
 * Opens a prebuilt SQLite database shipped in the app's assets and serves remedy rows and a
 * favourites list to the adapters. On first construction the asset file is copied into the app's
 * databases folder if no file is there yet, and getInstance then hands the same helper to later
 * callers. Each query method opens the database through the helper, reads or writes, and closes it
 * again. The favourites table is created in onUpgrade, which SQLiteOpenHelper calls when the
 * opened file's stored version is above 0 and below 5.
 */
package com.renlerio.rehan.renlerio.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.renlerio.rehan.renlerio.Model.homeRData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DBhelper extends SQLiteOpenHelper {

    static final String ASSETS_DATABASE_NAME = "home-remedies-asad.db";
    private static final String DBNAME = "home-remedies-asad.db";
    /**
     * Shared instance built on the first getInstance call; later calls return it and ignore their
     * context.
     */
    private static DBhelper dbHelper = null;
    private static String DB_PATH = "";
    private static String TABLE_NAME = "homeR";
    /**
     * Static, so it keeps the context from the first constructor call. copyDataBase reads the
     * assets through it.
     */
    private static Context mContext;
    private static String Table_NAME_Favourite = "favourites";
    private static String fav_table_id = "favroute_id";
    private static String fav_table_name = "favroute_name";


    public DBhelper(Context context) {
        // SQLiteOpenHelper compares version 5 with the version stored in the opened file to choose
        // between onCreate and onUpgrade.
        super(context, DBNAME, null, 5);
        mContext = context;
        // Get the DB path
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        else
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";

        // Runs during construction, so the copy is done before any query. A failed copy leaves as
        // an Error, which this IOException catch does not take.
        try {
            CopyAndCreateDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static DBhelper getInstance(Context ctx) {
        if (dbHelper == null) {
            dbHelper = new DBhelper(ctx);
        }

        return dbHelper;

    }

    public void CopyAndCreateDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            //By calling this method and empty database will be created into the default system path
            //of  your application so we are gonna be able to overwrite that database
            //with our database.
            this.getReadableDatabase();
            // Opening the database creates the file at DB_PATH + DBNAME. The close then releases
            // it so copyDataBase can overwrite it with the asset bytes.
            this.getWritableDatabase();
            this.close();
            try {
                copyDataBase();
                String myPath = DB_PATH + DBNAME;
                Log.v("database create", "Database created :  " + myPath);
            } catch (IOException e) {
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH + DBNAME);
        return dbFile.exists();
    }

    // Get input stream from asset folder and copy to the application directory and create an empty database
    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = mContext.getAssets().open(ASSETS_DATABASE_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DBNAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop. A 2500-byte asset is
        // written in chunks of 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override

    public void onUpgrade(SQLiteDatabase db, int oldv, int newv) {
        // The id column is AUTOINCREMENT, but addFvorties always supplies the remedy's _id, so a
        // remedy can appear only once; a second insert of the same id returns -1.
        db.execSQL("CREATE TABLE favourites ( `favroute_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `favroute_name` TEXT )");
    }

    //fetch data from DataBase
    public List<homeRData> Get_Data() {

        SQLiteDatabase db = this.getReadableDatabase();

        // Rows come back sorted by name, and each row's _id, name, intro, image and remedies
        // columns fill one homeRData. When there are no rows the method returns an empty list.
        Cursor res1 = db.rawQuery("select * from renlerio order by name", null);


        // Move to first row

        if (res1.moveToNext()) {


            List<homeRData> homereData = new ArrayList<homeRData>();

            do {
                homeRData mdata = new homeRData();

                mdata.set_id(res1.getInt(res1.getColumnIndex("_id")));
                mdata.setName(res1.getString(res1.getColumnIndex("name")));
                mdata.setIntro(res1.getString(res1.getColumnIndex("intro")));

                mdata.setImage(res1.getString(res1.getColumnIndex("image")));
                mdata.setRemedies(res1.getString(res1.getColumnIndex("remedies")));

                homereData.add(mdata);


            } while (res1.moveToNext());
            res1.close();
            db.close();
            return homereData;

        } else {
            res1.close();
            db.close();
            return new ArrayList<homeRData>();
        }

    }

    public String[] getDiscription(int id) {
        // Only index 0 is ever set, and it stays null when no row has the given id.
        String[] cont = new String[3];

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT discription from homerem where id=" + id;

        Cursor cursor = db.rawQuery(query, null);

        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cont[0] = cursor.getString(cursor.getColumnIndex("discription"));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return cont;
    }

    public Long addFvorties(final int id, String name) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(fav_table_id, id);
        values.put(fav_table_name, name);


        // insert returns the new row id, or -1 when the insert fails.
        Long rowId = db.insert(Table_NAME_Favourite, null, values);
        db.close(); // Closing database connection
        return rowId;
    }

    public void deleteFvorteis(final int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose favourite id equals the given id. When nothing matches, the
        // table is left unchanged.
        db.execSQL("DELETE FROM " + Table_NAME_Favourite + " where " + fav_table_id + " =" + id);
        db.close();
    }

    public ArrayList<homeRData> GetFvrt() {
        ArrayList<homeRData> list = new ArrayList<homeRData>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * from favourites ";
        Cursor cursor = db.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                // Steps once per row, starting from the first, so an empty table gives an empty
                // list. Only the favourite id and name are set on each homeRData.
                for (int i = 0; i != cursor.getCount(); i++) {
                    homeRData mdata = new homeRData();

                    mdata.setFvrtName(cursor.getString(cursor.getColumnIndex(fav_table_name)));
                    mdata.setFvrtId(cursor.getInt(cursor.getColumnIndex(fav_table_id)));
                    list.add(mdata);
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }


}
