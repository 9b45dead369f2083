/*
 * Stores analysis beans in a local SQLite file by Java-serializing each object into a blob column.
 * Rows are keyed by item id, and the three per-device tables are also keyed by device number. A
 * single lazily built instance owns one SqlLiteOperator whose connection is opened in the
 * constructor, so every save, load and delete goes through that operator. Saves always insert a
 * new row, and loads deserialize the blob of the first matching row and cast it to the expected
 * type. The save, load and per-item delete methods log and swallow any exception, so callers only
 * ever see an empty or partial list, or null.
 */
package com.login.global;

import com.bygf.db.SqlLiteOperator;
import com.zalvemex.bean.ItemBaseInfoBean;
import com.zalvemex.bean.QuShiFenXiBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AnalysisDao {

    private static AnalysisDao instance = null;
    /**
     * The path is built from the working directory when the instance is created. For example, a
     * user.dir of /app gives /app/db/dpfxds.db, so the file location depends on where the process
     * is launched.
     */
    public SqlLiteOperator db = new SqlLiteOperator(System.getProperty("user.dir") + File.separator + "db" + File.separator + "dpfxds.db");

    /**
     * The instance is created on the first call, and every later call returns that same object and
     * its already-opened operator.
     */
    public static AnalysisDao getInstance() {
        if (instance == null) {
            instance = new AnalysisDao();
        }
        return instance;
    }

    private AnalysisDao() {
        // A failed connection is only printed to the console. The instance is still built and
        // returned, so callers cannot tell from getInstance whether the database is usable.
        boolean isConnect = db.createConnection();

        if (!isConnect) {
            System.out.println("数据库连接失败！");
        }
    }

    // item base info
    public final void saveItemBaseInfo(ItemBaseInfoBean itemBase) {
        try {
            // This is a plain insert, not an update, so saving the same item twice leaves two rows
            // for that id.
            PreparedStatement stmt = db.getConn().prepareStatement("insert into ItemBaseInfo(itemID,Object) values(?,?)");
            stmt.setString(1, itemBase.getId());

            // The whole bean is serialized, so the bean and every field it holds must be
            // Serializable. Otherwise writeObject throws, the exception is logged, and
            // executeUpdate is never reached, so no row is written.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(itemBase);
            stmt.setBytes(2, bos.toByteArray());

            stmt.executeUpdate();
            stmt.close();
            oos.close();
            bos.close();
        } catch (Exception ex) {
            Logger.getLogger(AnalysisDao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns a raw List of ItemBaseInfoBean. If a row fails to deserialize, the beans read before
     * it are still returned and the remaining rows are skipped.
     */
    public final List loadItemBaseInfos() {
        List resultLst = new ArrayList();

        try {
            String sql = "select * from ItemBaseInfo";
            ResultSet rs = db.executeQuery(sql);
            while (rs.next()) {
                // Index 2 assumes the blob is the second column of select *, matching the itemID,
                // Object order used by saveItemBaseInfo.
                byte[] bdata = rs.getBytes(2);
                ByteArrayInputStream bis = new ByteArrayInputStream(bdata);
                ObjectInputStream ois = new ObjectInputStream(bis);
                ItemBaseInfoBean bean = (ItemBaseInfoBean) ois.readObject();
                resultLst.add(bean);
            }
        } catch (Exception e) {
            Logger.getLogger(AnalysisDao.class.getName()).log(Level.SEVERE, null, e);
        }

        return resultLst;
    }

    public final void saveQuShiFenXi(QuShiFenXiBean quShiFenXi) {
        try {
            PreparedStatement stmt = db.getConn().prepareStatement("insert into QuShiFenXi(itemID,device,Object) values(?,?,?)");
            stmt.setString(1, quShiFenXi.getItemId());
            stmt.setInt(2, quShiFenXi.getDevice());

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(quShiFenXi);
            stmt.setBytes(3, bos.toByteArray());

            stmt.executeUpdate();
            stmt.close();
            oos.close();
            bos.close();
        } catch (Exception ex) {
            Logger.getLogger(AnalysisDao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Repeated saves can leave several rows for one itemId and device pair. Only the first row the
     * query yields is read, and since there is no order by, which one that is rests on SQLite's
     * row order.
     */
    public final QuShiFenXiBean loadQuShiFenXi(String itemId, int device) {
        // Closing the statement also closes its result set, on every path.
        try (PreparedStatement stmt = db.getConn().prepareStatement("select * from QuShiFenXi where itemID=? and device=?")) {
            stmt.setString(1, itemId);
            stmt.setInt(2, device);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                // Index 3 matches the itemID, device, Object column order written by
                // saveQuShiFenXi.
                byte[] bdata = rs.getBytes(3);
                ByteArrayInputStream bis = new ByteArrayInputStream(bdata);
                ObjectInputStream ois = new ObjectInputStream(bis);
                QuShiFenXiBean bean = (QuShiFenXiBean) ois.readObject();
                return bean;
            }
        } catch (Exception e) {
            Logger.getLogger(AnalysisDao.class.getName()).log(Level.SEVERE, null, e);
        }

        // Null means either that no row matched or that the query or deserialization failed; the
        // two cases are not distinguished.
        return null;
    }

    /**
     * The list is serialized as one object, so the list and each of its elements must be
     * Serializable for the row to be written.
     */
    public final void saveKeywordEffects(String itemId, int device, List keywordEffects) {
        try {
            PreparedStatement stmt = db.getConn().prepareStatement("insert into GuanJianCiXiaoGuo(itemID,device,Object) values(?,?,?)");
            stmt.setString(1, itemId);
            stmt.setInt(2, device);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(keywordEffects);
            stmt.setBytes(3, bos.toByteArray());

            stmt.executeUpdate();
            stmt.close();
            oos.close();
            bos.close();
        } catch (Exception ex) {
            Logger.getLogger(AnalysisDao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public final List loadKeywordEffects(String itemId, int device) {
        try (PreparedStatement stmt = db.getConn().prepareStatement("select * from GuanJianCiXiaoGuo where itemID=? and device=?")) {
            stmt.setString(1, itemId);
            stmt.setInt(2, device);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                byte[] bdata = rs.getBytes(3);
                ByteArrayInputStream bis = new ByteArrayInputStream(bdata);
                ObjectInputStream ois = new ObjectInputStream(bis);
                // The cast only checks that the object is a List. Its element types are not
                // checked here, so a wrong element type surfaces later in the caller.
                List keywordEffects = (List) ois.readObject();
                return keywordEffects;
            }
        } catch (Exception e) {
            Logger.getLogger(AnalysisDao.class.getName()).log(Level.SEVERE, null, e);
        }

        return null;
    }

    /**
     * Follows the same insert pattern as saveKeywordEffects, but writes to the FangKeFenXi table,
     * which loadVisitorAnalysis reads back.
     */
    public final void saveVisitorAnalysis(String itemId, int device, List visitorAnalysis) {
        try {
            PreparedStatement stmt = db.getConn().prepareStatement("insert into FangKeFenXi(itemID,device,Object) values(?,?,?)");
            stmt.setString(1, itemId);
            stmt.setInt(2, device);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(visitorAnalysis);
            stmt.setBytes(3, bos.toByteArray());

            stmt.executeUpdate();
            stmt.close();
            oos.close();
            bos.close();
        } catch (Exception ex) {
            Logger.getLogger(AnalysisDao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public final List loadVisitorAnalysis(String itemId, int device) {
        try (PreparedStatement stmt = db.getConn().prepareStatement("select * from FangKeFenXi where itemID=? and device=?")) {
            stmt.setString(1, itemId);
            stmt.setInt(2, device);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                byte[] bdata = rs.getBytes(3);
                ByteArrayInputStream bis = new ByteArrayInputStream(bdata);
                ObjectInputStream ois = new ObjectInputStream(bis);
                List visitorAnalysis = (List) ois.readObject();
                return visitorAnalysis;
            }
        } catch (Exception e) {
            Logger.getLogger(AnalysisDao.class.getName()).log(Level.SEVERE, null, e);
        }

        return null;
    }

    // 所有信息
    public final void clearAll() {
        // The four tables are cleared by four separate statements, with nothing here grouping them
        // into one transaction.
        db.executeUpdate("delete from ItemBaseInfo");
        db.executeUpdate("delete from QuShiFenXi");
        db.executeUpdate("delete from GuanJianCiXiaoGuo");
        db.executeUpdate("delete from FangKeFenXi");
    }

    /**
     * Each table is handled by its own deleteItemRows call, so a failure on one table is logged
     * and the deletes on the remaining tables still run.
     */
    public final void deleteByItemId(String itemId) {
        String sql = "delete from ItemBaseInfo where itemID=?";
        deleteItemRows(sql, itemId);
        sql = "delete from QuShiFenXi where itemID=?";
        deleteItemRows(sql, itemId);
        sql = "delete from GuanJianCiXiaoGuo where itemID=?";
        deleteItemRows(sql, itemId);
        sql = "delete from FangKeFenXi where itemID=?";
        deleteItemRows(sql, itemId);
    }

    // runs one parameterized delete for the given item id
    private void deleteItemRows(String sql, String itemId) {
        try {
            // The sql passed in must have exactly one placeholder, which is bound to itemId. Each
            // of the four statements built in deleteByItemId meets this.
            PreparedStatement stmt = db.getConn().prepareStatement(sql);
            stmt.setString(1, itemId);
            stmt.executeUpdate();
            stmt.close();
        } catch (Exception ex) {
            Logger.getLogger(AnalysisDao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
