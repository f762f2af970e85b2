/*
 * Stores route points as latitude/longitude rows in a local SQLite table and returns them as a
 * list or as a JSON array. insertData skips a point whose exact coordinates are already stored.
 * getRouteLocations reads every row, getRouteListInJsonString serializes that list with Gson, and
 * clearDB deletes all rows. Each operation opens the database through getWritableDatabase.
 */
package com.evravio.driver.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evravio.driver.model.LatLongModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    private static final String TAG = "===dbHelper";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which discards every stored
     * point.
     */
    private static final int DB_VERSION_CODE = 1;
    private static final String DB_NAME = "FoxGroceryDriverDB";

    // Route table Name
    private static final String TABLE_ROUTE_LOCATION = "routeLocations";

    // Route Table Columns names
    private static final String FIELD_ID = "id";
    private static final String FIELD_LAT = "latitude";
    private static final String FIELD_LONG = "longitude";

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION_CODE);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The id column only serves as the primary key; no method here reads it.
        String CREATE_ROUTE_LOCATION_TABLE = "CREATE TABLE " + TABLE_ROUTE_LOCATION + "("
                + FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + FIELD_LAT + " DOUBLE," + FIELD_LONG + " DOUBLE )";
        sqLiteDatabase.execSQL(CREATE_ROUTE_LOCATION_TABLE);
    }

    /**
     * The table is dropped and rebuilt, so stored points do not survive any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drop older table if existed
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_ROUTE_LOCATION);

        // Create tables again
        onCreate(sqLiteDatabase);
    }

    public void insertData(double latitude, double longitude) {
        // Duplicates are detected by exact equality of both doubles: inserting (12.5, 77.25) twice
        // stores one row, but (12.5, 77.2501) is a new point.
        if(!isInserted(latitude, longitude)){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(FIELD_LAT, latitude);
            values.put(FIELD_LONG, longitude);
            // Inserting Row
            db.insert(TABLE_ROUTE_LOCATION, null, values);
            // The connection is closed only on the insert path; when the point already exists this
            // method closes nothing.
            if (db.isOpen())
                db.close(); // Closing database connection
        }
    }

    private boolean isInserted(double latitude, double longitude){
        // Both doubles are written into the SQL text through Java's string conversion and compared
        // as numeric literals.
        String QUERY = "select * from " + TABLE_ROUTE_LOCATION+" WHERE "+ FIELD_LAT +" = "+ latitude +" and "+ FIELD_LONG +" = "+ longitude;
        Log.d(TAG, "isInserted: "+QUERY);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(QUERY, null);
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    public ArrayList<LatLongModel> getRouteLocations() {
        ArrayList<LatLongModel> model_list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select * from " + TABLE_ROUTE_LOCATION;
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d(TAG, "getData: "+cursor.getCount()+" "+selectQuery);
        // On an empty table moveToFirst returns false and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                double latitude = cursor.getDouble(cursor.getColumnIndex(FIELD_LAT));
                double longitude = cursor.getDouble(cursor.getColumnIndex(FIELD_LONG));
                model_list.add(new LatLongModel(latitude, longitude));
            } while (cursor.moveToNext());
        }
        if (db.isOpen())
            db.close();
        cursor.close();
        return model_list;
    }

    public void clearDB(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table, so later inserts work without recreating it.
        db.execSQL("DELETE FROM "+TABLE_ROUTE_LOCATION);
        db.close();
    }

    public String getRouteListInJsonString(){
        ArrayList<LatLongModel> model_list = getRouteLocations();
        Log.d(TAG, "getRouteList: ==="+model_list.size());
        Gson gson = new GsonBuilder().create();
        // Each LatLongModel becomes one JSON object in the array; an empty table gives "[]".
        return gson.toJsonTree(model_list).getAsJsonArray().toString();
    }
}
