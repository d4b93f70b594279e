/*
 * Maps MomentListBean to a two-column table: an integer primary key and one TEXT column holding
 * the whole list of MomentListBean.MomentBean, serialized and parsed by one converter. bindValues
 * clears the statement and binds only non-null fields, so a null list is stored as NULL;
 * readEntity maps NULL back to null without calling the converter. The column order 0..1 is shared
 * by Properties, createTable, the bind indexes and the cursor offsets.
 */
package huic.com.xcc.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import huic.com.xcc.db.daoconverter.MomentBeanConverter;
import huic.com.xcc.entity.MomentListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MOMENT_LIST_BEAN".
*/
public class MomentListBeanDao extends AbstractDao<MomentListBean, Long> {

    public static final String TABLENAME = "MOMENT_LIST_BEAN";

    /**
     * Properties of entity MomentListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id and ordinal 1 the list column; bind indexes are
         * these plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Datalist = new Property(1, String.class, "datalist", false, "DATALIST");
    }

    /**
     * The single converter turns the list into one TEXT value on write and parses it back on read.
     */
    private final MomentBeanConverter datalistConverter = new MomentBeanConverter();

    public MomentListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MomentListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE TABLE gets IF NOT EXISTS and does nothing when the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOMENT_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATALIST\" TEXT);"); // 1: datalist
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOMENT_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MomentListBean entity) {
        // Clearing first keeps a null field from inheriting the value bound for the entity written
        // before it on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, which makes SQLite assign a new row id on insert.
            stmt.bindLong(1, id);
        }
 
        // The whole list, of any length, is stored as one text value; a null list leaves index 2
        // NULL.
        List<MomentListBean.MomentBean> datalist = entity.getDatalist();
        if (datalist != null) {
            stmt.bindString(2, datalistConverter.convertToDatabaseValue(datalist));
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant above; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MomentListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<MomentListBean.MomentBean> datalist = entity.getDatalist();
        if (datalist != null) {
            stmt.bindString(2, datalistConverter.convertToDatabaseValue(datalist));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0, the first column of this entity in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MomentListBean readEntity(Cursor cursor, int offset) {
        // Columns offset+0 and offset+1 fill the constructor in its parameter order; a NULL list
        // column becomes null without reaching the converter.
        MomentListBean entity = new MomentListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : datalistConverter.convertToEntityProperty(cursor.getString(offset + 1)) // datalist
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MomentListBean entity, int offset) {
        // Fills an existing instance in place with the same mapping as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDatalist(cursor.isNull(offset + 1) ? null : datalistConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MomentListBean entity, long rowId) {
        // The row id from insert becomes the entity's id, so the same object can later be updated
        // or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MomentListBean entity) {
        // Returns null both for a null entity and for one not inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MomentListBean entity) {
        // Needs a non-null entity; false until an id has been set.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
