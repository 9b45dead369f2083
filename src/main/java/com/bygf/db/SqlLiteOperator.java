package com.bygf.db;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One connection to a SQLite file. A new file gets the schema that ships beside this class
 * (schema.sql); a missing folder is created.
 */
public class SqlLiteOperator {

    private final String path;
    private Connection conn;

    public SqlLiteOperator(String path) {
        this.path = path;
    }

    public boolean createConnection() {
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            boolean isNew = !file.exists();
            conn = DriverManager.getConnection("jdbc:sqlite:" + path);
            if (isNew) {
                try (InputStream in = SqlLiteOperator.class.getResourceAsStream("schema.sql");
                     Statement stmt = conn.createStatement()) {
                    for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                        if (!sql.isBlank()) {
                            stmt.executeUpdate(sql);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Logger.getLogger(SqlLiteOperator.class.getName()).log(Level.SEVERE, null, e);
            return false;
        }
    }

    public Connection getConn() {
        return conn;
    }

    /** Returns null when the query fails; the caller closes the result set. */
    public ResultSet executeQuery(String sql) {
        try {
            return conn.createStatement().executeQuery(sql);
        } catch (SQLException e) {
            Logger.getLogger(SqlLiteOperator.class.getName()).log(Level.SEVERE, sql, e);
            return null;
        }
    }

    /** Returns the number of rows changed, or -1 when the statement fails. */
    public int executeUpdate(String sql) {
        try (Statement stmt = conn.createStatement()) {
            return stmt.executeUpdate(sql);
        } catch (SQLException e) {
            Logger.getLogger(SqlLiteOperator.class.getName()).log(Level.SEVERE, sql, e);
            return -1;
        }
    }
}
