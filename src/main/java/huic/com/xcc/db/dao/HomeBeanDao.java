/*
 * Maps HomeBean to a five-column table: an integer primary key and four TEXT columns, three
 * holding lists (hot, menu, mymenu) and one holding a single HomeTrain, each serialized by its own
 * converter. bindValues clears the statement and binds only non-null parts, so any missing part is
 * stored as NULL independently of the others. readEntity reads columns offset+0 to offset+4 in the
 * same order and maps NULL back to null without calling a converter. Properties, createTable, bind
 * indexes 1..5 and cursor offsets 0..4 all encode one column order.
 */
package huic.com.xcc.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import huic.com.xcc.db.daoconverter.HomeMenuConverter;
import huic.com.xcc.db.daoconverter.HomeTrainConverter;
import huic.com.xcc.db.daoconverter.HotBannerConverter;
import huic.com.xcc.entity.HomeMenu;
import huic.com.xcc.entity.HomeTrain;
import huic.com.xcc.entity.HotBanner;
import huic.com.xcc.entity.HomeBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HOME_BEAN".
*/
public class HomeBeanDao extends AbstractDao<HomeBean, Long> {

    public static final String TABLENAME = "HOME_BEAN";

    /**
     * Properties of entity HomeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0..4 fix the column order used by createTable, the bind indexes (ordinal plus
         * one) and the cursor offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hot = new Property(1, String.class, "hot", false, "HOT");
        public final static Property Menu = new Property(2, String.class, "menu", false, "MENU");
        public final static Property Mymenu = new Property(3, String.class, "mymenu", false, "MYMENU");
        public final static Property Train = new Property(4, String.class, "train", false, "TRAIN");
    }

    /**
     * Each TEXT column has its own converter field, used both when binding and when reading.
     */
    private final HotBannerConverter hotConverter = new HotBannerConverter();
    private final HomeMenuConverter menuConverter = new HomeMenuConverter();
    /**
     * menu and mymenu both hold lists of HomeMenu and share the converter type, but each column
     * has its own instance and its own text value.
     */
    private final HomeMenuConverter mymenuConverter = new HomeMenuConverter();
    /**
     * train is a single HomeTrain rather than a list, so its converter handles one object.
     */
    private final HomeTrainConverter trainConverter = new HomeTrainConverter();

    public HomeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HomeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it is
        // harmless on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HOT\" TEXT," + // 1: hot
                "\"MENU\" TEXT," + // 2: menu
                "\"MYMENU\" TEXT," + // 3: mymenu
                "\"TRAIN\" TEXT);"); // 4: train
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeBean entity) {
        // Clearing first keeps a field skipped as null from carrying over the value bound for a
        // previously written entity.
        stmt.clearBindings();
 
        // Indexes follow ordinal plus one: for an entity with a null id, hot set and menu null,
        // indexes 1 and 3 stay NULL and only 2 gets text; a NULL _id then receives a new row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<HotBanner> hot = entity.getHot();
        if (hot != null) {
            stmt.bindString(2, hotConverter.convertToDatabaseValue(hot));
        }
 
        List<HomeMenu> menu = entity.getMenu();
        if (menu != null) {
            stmt.bindString(3, menuConverter.convertToDatabaseValue(menu));
        }
 
        List<HomeMenu> mymenu = entity.getMymenu();
        if (mymenu != null) {
            stmt.bindString(4, mymenuConverter.convertToDatabaseValue(mymenu));
        }
 
        // A null train leaves index 5 NULL, which readEntity turns back into a null train.
        HomeTrain train = entity.getTrain();
        if (train != null) {
            stmt.bindString(5, trainConverter.convertToDatabaseValue(train));
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant above; a new column has to be added to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<HotBanner> hot = entity.getHot();
        if (hot != null) {
            stmt.bindString(2, hotConverter.convertToDatabaseValue(hot));
        }
 
        List<HomeMenu> menu = entity.getMenu();
        if (menu != null) {
            stmt.bindString(3, menuConverter.convertToDatabaseValue(menu));
        }
 
        List<HomeMenu> mymenu = entity.getMymenu();
        if (mymenu != null) {
            stmt.bindString(4, mymenuConverter.convertToDatabaseValue(mymenu));
        }
 
        HomeTrain train = entity.getTrain();
        if (train != null) {
            stmt.bindString(5, trainConverter.convertToDatabaseValue(train));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HomeBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow columns offset+0 to offset+4, matching HomeBean's parameter
        // order; NULL columns skip the converters and become null.
        HomeBean entity = new HomeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : hotConverter.convertToEntityProperty(cursor.getString(offset + 1)), // hot
            cursor.isNull(offset + 2) ? null : menuConverter.convertToEntityProperty(cursor.getString(offset + 2)), // menu
            cursor.isNull(offset + 3) ? null : mymenuConverter.convertToEntityProperty(cursor.getString(offset + 3)), // mymenu
            cursor.isNull(offset + 4) ? null : trainConverter.convertToEntityProperty(cursor.getString(offset + 4)) // train
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeBean entity, int offset) {
        // Fills an existing instance with the same mapping as the constructor path above; both
        // have to change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHot(cursor.isNull(offset + 1) ? null : hotConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setMenu(cursor.isNull(offset + 2) ? null : menuConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setMymenu(cursor.isNull(offset + 3) ? null : mymenuConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setTrain(cursor.isNull(offset + 4) ? null : trainConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HomeBean entity, long rowId) {
        // The SQLite row id is written back into the entity so later updates or deletes of that
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HomeBean entity) {
        // Returns null both for a null entity and for one not inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeBean entity) {
        // Needs a non-null entity; false means no row id has been assigned.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
