/*
 * Maps SaveBean objects to rows of the SAVE_BEAN SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity's
 * fields into an insert or update statement, and readKey and the two readEntity methods rebuild
 * keys and entities from cursor rows. All of them share one column order: property ordinal n is
 * column n, bound at parameter n+1 and read at cursor offset+n. The time_list column holds text
 * produced by the TimeBean_Converter this DAO owns, and updateKeyAfterInsert copies the row id
 * SQLite generated back into the entity.
 */
package com.zenmeza.yclazyread.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_BEAN".
 */
public class SaveBeanDao extends AbstractDao<SaveBean, Long> {

    /**
     * The same quoted table name is also written out in createTable and dropTable, so a rename has
     * to change all three.
     */
    public static final String TABLENAME = "SAVE_BEAN";

    /**
     * Properties of entity SaveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 must stay in step with the column order in createTable, the bind
         * indices (ordinal + 1) and the cursor offsets in readEntity. Only Id is marked as the
         * primary key, and it maps to the _id column; the int-typed properties map to NOT NULL
         * columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Save_id = new Property(1, String.class, "save_id", false, "SAVE_ID");
        public final static Property Save_type = new Property(2, String.class, "save_type", false, "SAVE_TYPE");
        public final static Property Save_name = new Property(3, String.class, "save_name", false, "SAVE_NAME");
        public final static Property Save_img = new Property(4, String.class, "save_img", false, "SAVE_IMG");
        public final static Property Action_direct = new Property(5, String.class, "action_direct", false, "ACTION_DIRECT");
        public final static Property Action_repeat = new Property(6, int.class, "action_repeat", false, "ACTION_REPEAT");
        public final static Property Stop_duration = new Property(7, int.class, "stop_duration", false, "STOP_DURATION");
        public final static Property Swip_duration = new Property(8, int.class, "swip_duration", false, "SWIP_DURATION");
        public final static Property X0 = new Property(9, int.class, "x0", false, "X0");
        public final static Property Y0 = new Property(10, int.class, "y0", false, "Y0");
        public final static Property X1 = new Property(11, int.class, "x1", false, "X1");
        public final static Property Y1 = new Property(12, int.class, "y1", false, "Y1");
        public final static Property Time = new Property(13, String.class, "time", false, "TIME");
        public final static Property Other = new Property(14, String.class, "other", false, "OTHER");
        /**
         * Typed as String because the column stores the converter's text, while the entity itself
         * exposes a List.
         */
        public final static Property Time_list = new Property(15, String.class, "time_list", false, "TIME_LIST");
    }

    /**
     * One instance serves both directions: bindValues turns the list into text and readEntity
     * parses that text back into a list.
     */
    private final TimeBean_Converter time_listConverter = new TimeBean_Converter();


    public SaveBeanDao(DaoConfig config) {
        super(config);
    }

    public SaveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SAVE_ID is UNIQUE, so an INSERT OR REPLACE that carries an existing save_id replaces
        // that row. AUTOINCREMENT on _id keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVE_ID\" TEXT UNIQUE ," + // 1: save_id
                "\"SAVE_TYPE\" TEXT," + // 2: save_type
                "\"SAVE_NAME\" TEXT," + // 3: save_name
                "\"SAVE_IMG\" TEXT," + // 4: save_img
                "\"ACTION_DIRECT\" TEXT," + // 5: action_direct
                "\"ACTION_REPEAT\" INTEGER NOT NULL ," + // 6: action_repeat
                "\"STOP_DURATION\" INTEGER NOT NULL ," + // 7: stop_duration
                "\"SWIP_DURATION\" INTEGER NOT NULL ," + // 8: swip_duration
                "\"X0\" INTEGER NOT NULL ," + // 9: x0
                "\"Y0\" INTEGER NOT NULL ," + // 10: y0
                "\"X1\" INTEGER NOT NULL ," + // 11: x1
                "\"Y1\" INTEGER NOT NULL ," + // 12: y1
                "\"TIME\" TEXT," + // 13: time
                "\"OTHER\" TEXT," + // 14: other
                "\"TIME_LIST\" TEXT);"); // 15: time_list
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveBean entity) {
        // A null field is simply left unbound, so clearing first makes it NULL; without this, a
        // reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the next AUTOINCREMENT
        // value; updateKeyAfterInsert then stores that value on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(2, save_id);
        }

        String save_type = entity.getSave_type();
        if (save_type != null) {
            stmt.bindString(3, save_type);
        }

        String save_name = entity.getSave_name();
        if (save_name != null) {
            stmt.bindString(4, save_name);
        }

        String save_img = entity.getSave_img();
        if (save_img != null) {
            stmt.bindString(5, save_img);
        }

        String action_direct = entity.getAction_direct();
        if (action_direct != null) {
            stmt.bindString(6, action_direct);
        }
        // The seven int fields are bound unconditionally to match their NOT NULL columns, and
        // bindLong widens each int.
        stmt.bindLong(7, entity.getAction_repeat());
        stmt.bindLong(8, entity.getStop_duration());
        stmt.bindLong(9, entity.getSwip_duration());
        stmt.bindLong(10, entity.getX0());
        stmt.bindLong(11, entity.getY0());
        stmt.bindLong(12, entity.getX1());
        stmt.bindLong(13, entity.getY1());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(14, time);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(15, other);
        }

        // A null list stays unbound and is stored as NULL, while an empty list goes through the
        // converter and is stored as an empty string. On reading, NULL gives back a null list and
        // empty text gives back a new empty list.
        List time_list = entity.getTime_list();
        if (time_list != null) {
            stmt.bindString(16, time_listConverter.convertToDatabaseValue(time_list));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveBean entity) {
        // This binds exactly as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement. Change both overloads together, or writes made through the two paths
        // will store different columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(2, save_id);
        }

        String save_type = entity.getSave_type();
        if (save_type != null) {
            stmt.bindString(3, save_type);
        }

        String save_name = entity.getSave_name();
        if (save_name != null) {
            stmt.bindString(4, save_name);
        }

        String save_img = entity.getSave_img();
        if (save_img != null) {
            stmt.bindString(5, save_img);
        }

        String action_direct = entity.getAction_direct();
        if (action_direct != null) {
            stmt.bindString(6, action_direct);
        }
        stmt.bindLong(7, entity.getAction_repeat());
        stmt.bindLong(8, entity.getStop_duration());
        stmt.bindLong(9, entity.getSwip_duration());
        stmt.bindLong(10, entity.getX0());
        stmt.bindLong(11, entity.getY0());
        stmt.bindLong(12, entity.getX1());
        stmt.bindLong(13, entity.getY1());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(14, time);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(15, other);
        }

        List time_list = entity.getTime_list();
        if (time_list != null) {
            stmt.bindString(16, time_listConverter.convertToDatabaseValue(time_list));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, and a NULL _id yields null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SaveBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code works when the
        // cursor holds other columns before them. For example, with offset 0, TIME is read from
        // column 13 and TIME_LIST from column 15.
        SaveBean entity = new SaveBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // save_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // save_type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // save_name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // save_img
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // action_direct
                cursor.getInt(offset + 6), // action_repeat
                cursor.getInt(offset + 7), // stop_duration
                cursor.getInt(offset + 8), // swip_duration
                cursor.getInt(offset + 9), // x0
                cursor.getInt(offset + 10), // y0
                cursor.getInt(offset + 11), // x1
                cursor.getInt(offset + 12), // y1
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // time
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // other
                cursor.isNull(offset + 15) ? null : time_listConverter.convertToEntityProperty(cursor.getString(offset + 15)) // time_list
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SaveBean entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity; keep the two in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSave_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSave_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSave_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSave_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAction_direct(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The int columns are read without a null check because the schema declares them NOT NULL.
        entity.setAction_repeat(cursor.getInt(offset + 6));
        entity.setStop_duration(cursor.getInt(offset + 7));
        entity.setSwip_duration(cursor.getInt(offset + 8));
        entity.setX0(cursor.getInt(offset + 9));
        entity.setY0(cursor.getInt(offset + 10));
        entity.setX1(cursor.getInt(offset + 11));
        entity.setY1(cursor.getInt(offset + 12));
        entity.setTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOther(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTime_list(cursor.isNull(offset + 15) ? null : time_listConverter.convertToEntityProperty(cursor.getString(offset + 15)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(SaveBean entity, long rowId) {
        // After this runs, the entity's key matches its row. For example, an entity inserted with
        // a null id into a table whose largest id so far is 4 comes back with id 5.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SaveBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SaveBean entity) {
        // Unlike getKey, this needs a non-null entity; an entity whose id is null counts as having
        // no key.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
