/*
 * Maps SearchHistory entities to rows of the SEARCH_HISTORY table for greenDAO. createTable and
 * dropTable shape the schema, the bindValues pair writes an entity's fields into an insert or
 * update statement, and readKey and readEntity rebuild entities from cursor rows. All of them
 * share one column order: id, search string, search time. That order appears as Property ordinals
 * 0 to 2, statement positions 1 to 3 and cursor offsets 0 to 2. After an insert,
 * updateKeyAfterInsert stores the generated row id on the entity so that later calls can find it
 * by key.
 */
package huic.com.xcc.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import huic.com.xcc.entity.daoentity.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY".
*/
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes this the key column; each ordinal must match
         * the column's place in createTable and in the read methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchStr = new Property(1, String.class, "searchStr", false, "SEARCH_STR");
        public final static Property SearchTime = new Property(2, Long.class, "searchTime", false, "SEARCH_TIME");
    }


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY it aliases the SQLite rowid, so a row inserted with a
        // NULL id gets its id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEARCH_STR\" TEXT," + // 1: searchStr
                "\"SEARCH_TIME\" INTEGER);"); // 2: searchTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SEARCH_HISTORY_SEARCH_STR ON \"SEARCH_HISTORY\"" +
                " (\"SEARCH_STR\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Null fields are skipped below, so clearing first is what leaves them NULL; a reused
        // statement would otherwise keep the previous entity's value in those positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement positions start at 1, so id binds at position 1 although it is read from
            // cursor offset 0.
            stmt.bindLong(1, id);
        }
 
        String searchStr = entity.getSearchStr();
        if (searchStr != null) {
            stmt.bindString(2, searchStr);
        }
 
        Long searchTime = entity.getSearchTime();
        if (searchTime != null) {
            stmt.bindLong(3, searchTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Same binding for the platform SQLiteStatement; a column change must be made in both
        // variants.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String searchStr = entity.getSearchStr();
        if (searchStr != null) {
            stmt.bindString(2, searchStr);
        }
 
        Long searchTime = entity.getSearchTime();
        if (searchTime != null) {
            stmt.bindLong(3, searchTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, e.g. with offset 3 the key comes
        // from column 3; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // isNull is checked first because getLong and getString cannot tell a NULL column apart,
        // and the boxed fields must come back null when nothing was stored.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchStr
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // searchTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Fills an existing entity in place with the same offsets and null handling as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // rowId is the id SQLite gave the new row, e.g. an entity inserted with a null id and
        // stored as row 7 now holds id 7, so hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchHistory entity) {
        // Null-safe, unlike hasKey below, which calls getId directly and so needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistory entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
