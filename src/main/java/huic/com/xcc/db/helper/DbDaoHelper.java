/*
 * Opens the greenDAO database and, when the schema version changes, rebuilds its tables while
 * carrying over the rows of four entity tables. The create and drop steps are handed back to the
 * generated DaoMaster.
 */
package huic.com.xcc.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import huic.com.xcc.db.dao.DaoMaster;
import huic.com.xcc.db.dao.GetSchoolListBeanDao;
import huic.com.xcc.db.dao.HomeBeanDao;
import huic.com.xcc.db.dao.MomentListBeanDao;
import huic.com.xcc.db.dao.SearchHistoryDao;

import org.greenrobot.greendao.database.Database;

// 数据库升级时通过MigrationHelper迁移表结构
public class DbDaoHelper extends DaoMaster.OpenHelper {

    /**
     * Passes the database file name and the optional cursor factory straight to
     * DaoMaster.OpenHelper; this class adds no state of its own.
     */
    public DbDaoHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * oldVersion and newVersion are not read, so every upgrade step runs the same full rebuild.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // 重建所有表后迁移以下实体表的数据
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        },GetSchoolListBeanDao.class,HomeBeanDao.class,MomentListBeanDao.class,SearchHistoryDao.class);
    }

}
