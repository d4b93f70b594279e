/*
 * Maps GetSchoolListBean to a three-column SQLite table for greenDAO: an integer primary key plus
 * two TEXT columns, each holding a whole list that the two converters serialize and parse. Writes
 * go through bindValues, which clears the statement and binds only non-null fields, so a null list
 * is stored as SQL NULL. Reads go through readEntity, which turns NULL back into a null list
 * without calling a converter. Properties, createTable, the bind indexes and the cursor offsets
 * all encode the same column order, so they must change together.
 */
package huic.com.xcc.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import huic.com.xcc.db.daoconverter.ConditionBeanConverter;
import huic.com.xcc.db.daoconverter.SchoolBeanConverter;
import huic.com.xcc.entity.ConditionBean;
import huic.com.xcc.entity.SchoolBean;
import huic.com.xcc.entity.GetSchoolListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GET_SCHOOL_LIST_BEAN".
*/
public class GetSchoolListBeanDao extends AbstractDao<GetSchoolListBean, Long> {

    public static final String TABLENAME = "GET_SCHOOL_LIST_BEAN";

    /**
     * Properties of entity GetSchoolListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0..2 must match the column order in createTable and the cursor offsets
         * in readEntity. The true flag on _id marks it as the primary key that insert writes back
         * into id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Datalist = new Property(1, String.class, "datalist", false, "DATALIST");
        public final static Property Condition = new Property(2, String.class, "condition", false, "CONDITION");
    }

    /**
     * One converter per list column, used in both directions: convertToDatabaseValue turns a list
     * into one TEXT value and convertToEntityProperty turns that text back into a list.
     */
    private final SchoolBeanConverter datalistConverter = new SchoolBeanConverter();
    private final ConditionBeanConverter conditionConverter = new ConditionBeanConverter();

    public GetSchoolListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GetSchoolListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GET_SCHOOL_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATALIST\" TEXT," + // 1: datalist
                "\"CONDITION\" TEXT);"); // 2: condition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GET_SCHOOL_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GetSchoolListBean entity) {
        // Statements are reused between entities, so clearing first matters: a field skipped below
        // because it is null is then NULL rather than the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Bind indexes are one-based while Property ordinals are zero-based, so column 0 (_id)
        // binds at index 1. A null id leaves _id unbound, which SQLite reads as NULL, and an
        // INTEGER PRIMARY KEY given NULL receives a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<SchoolBean> datalist = entity.getDatalist();
        if (datalist != null) {
            stmt.bindString(2, datalistConverter.convertToDatabaseValue(datalist));
        }
 
        List<ConditionBean> condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(3, conditionConverter.convertToDatabaseValue(condition));
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant above; a new column has to be added to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GetSchoolListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<SchoolBean> datalist = entity.getDatalist();
        if (datalist != null) {
            stmt.bindString(2, datalistConverter.convertToDatabaseValue(datalist));
        }
 
        List<ConditionBean> condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(3, conditionConverter.convertToDatabaseValue(condition));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0
        // even when the row holds other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GetSchoolListBean readEntity(Cursor cursor, int offset) {
        // Columns offset+0 to offset+2 feed the constructor in its parameter order; a NULL column
        // becomes null before any converter is called, so converters never get null here.
        GetSchoolListBean entity = new GetSchoolListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : datalistConverter.convertToEntityProperty(cursor.getString(offset + 1)), // datalist
            cursor.isNull(offset + 2) ? null : conditionConverter.convertToEntityProperty(cursor.getString(offset + 2)) // condition
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GetSchoolListBean entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructor path
        // above; both must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDatalist(cursor.isNull(offset + 1) ? null : datalistConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setCondition(cursor.isNull(offset + 2) ? null : conditionConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GetSchoolListBean entity, long rowId) {
        // After insert the SQLite row id becomes the entity's id, so a later update or delete of
        // the same object finds its row; an entity inserted with a null id that lands in row 7
        // then returns 7 from getId.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GetSchoolListBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GetSchoolListBean entity) {
        // The entity must be non-null here; false means it has no row id yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
