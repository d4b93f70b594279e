/*
 * Maps SearchTypeListBean entities to the two-column SEARCH_TYPE_LIST_BEAN table and stores the
 * entity's list of SearchTypeBean objects as one text column. The bindValues pair turns the list
 * into a string with datalistConverter. readEntity turns that string back into a list with the
 * same converter, so writing and reading stay in one format. The id column is the key, and
 * updateKeyAfterInsert fills it from the SQLite row id after an insert.
 */
package huic.com.xcc.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import huic.com.xcc.db.daoconverter.SearchTypeBeanConverter;
import huic.com.xcc.ui.search.bean.SearchTypeBean;
import huic.com.xcc.ui.search.bean.SearchTypeListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_TYPE_LIST_BEAN".
*/
public class SearchTypeListBeanDao extends AbstractDao<SearchTypeListBean, Long> {

    public static final String TABLENAME = "SEARCH_TYPE_LIST_BEAN";

    /**
     * Properties of entity SearchTypeListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as String because the column holds the converter's text form, so query
         * conditions on it compare that text, not the list.
         */
        public final static Property Datalist = new Property(1, String.class, "datalist", false, "DATALIST");
    }

    /**
     * One converter serves both writing and reading datalist; SearchTypeBeanConverter has no
     * fields, so sharing it between calls carries no state.
     */
    private final SearchTypeBeanConverter datalistConverter = new SearchTypeBeanConverter();

    public SearchTypeListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SearchTypeListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so an entity inserted with a null id gets its id from
        // SQLite; DATALIST has no index, so any number of rows may hold the same text.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_TYPE_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATALIST\" TEXT);"); // 1: datalist
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_TYPE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchTypeListBean entity) {
        // Cleared first so that a null id or list leaves its position NULL instead of what a
        // reused statement last held.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<SearchTypeBean> datalist = entity.getDatalist();
        if (datalist != null) {
            // A null list is stored as NULL, but an empty list becomes the empty string, which the
            // converter reads back as null, so an empty list returns as null.
            stmt.bindString(2, datalistConverter.convertToDatabaseValue(datalist));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchTypeListBean entity) {
        // Same binding for the platform statement type; keep it in step with the variant above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<SearchTypeBean> datalist = entity.getDatalist();
        if (datalist != null) {
            stmt.bindString(2, datalistConverter.convertToDatabaseValue(datalist));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every column when this entity's columns start later in a wider row; a NULL
        // key column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchTypeListBean readEntity(Cursor cursor, int offset) {
        // A NULL DATALIST is caught before the converter; a non-NULL value is split and parsed by
        // Gson there, so stored text that isn't valid JSON makes loading throw here.
        SearchTypeListBean entity = new SearchTypeListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : datalistConverter.convertToEntityProperty(cursor.getString(offset + 1)) // datalist
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchTypeListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same decoding as the constructor form, applied to an entity that already exists.
        entity.setDatalist(cursor.isNull(offset + 1) ? null : datalistConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchTypeListBean entity, long rowId) {
        // Keeps the row id SQLite assigned on the entity, so later updates and deletes address
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchTypeListBean entity) {
        // Returns null for a null entity; hasKey below has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchTypeListBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
