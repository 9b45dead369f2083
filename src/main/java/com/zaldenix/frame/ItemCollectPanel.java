/*
 * Builds the Swing panel where a user picks a date range and an item ID, logs in through a login
 * dialog, starts a background collection task, and browses, loads or deletes item records already
 * stored in the local database. Stored rows come from the AnalysisDao instance into a table whose
 * zero-width first column holds each ItemBaseInfoBean. Loading a selected row copies its trend,
 * visitor and keyword data into the owning frame and then calls updateData. The session's
 * initialized flag links login to collection: startCollect refuses to run until login has
 * completed a token fetch. startDate and endDate are shared by the date pickers, the date fields
 * and each new CollectTask.
 */
package com.zaldenix.frame;

import com.bygf.swing.dialog.DialogUtils;
import com.zalvemex.bean.ItemBaseInfoBean;
import com.login.global.AnalysisDao;
import com.login.global.LoginDialog;
import com.login.global.SycmDataFetcher;
import com.toolbox.common.MyButtonLabel;
import com.toolbox.common.MyDateChooser;
import com.toolbox.common.MyTable;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import static com.toolbox.common.Utils.ShowConfirm;
import static com.toolbox.common.Utils.ShowInformation;
import static com.toolbox.common.Utils.border;
import static com.toolbox.common.Utils.businessURL;
import static com.toolbox.common.Utils.panelBackGroundColor;
import static com.toolbox.common.Utils.splitCookie;

/**
 * 单品数据采集面板
 */
public final class ItemCollectPanel extends JPanel
{
    /**
     * Owning frame; loadSelectedItem writes the loaded data into its fields. It is assigned near
     * the end of the constructor, after the controls are built.
     */
    DanPinFenXiDaShiFrame frame;
    /**
     * Session object, obtained with this panel passed to getInstance. login fills its cookies and
     * token and sets its initialized flag, which startCollect checks before starting a task.
     */
    SycmDataFetcher loginSession = SycmDataFetcher.getInstance(this);
    /**
     * Database access object used to list, load and delete item rows; clearDatabase also runs raw
     * statements through its db field.
     */
    AnalysisDao database = AnalysisDao.getInstance();
    /**
     * Most recently started collection task; each successful startCollect replaces this reference
     * with a new task.
     */
    CollectTask collectThread;
    /**
     * End of the collection range, set to the current time when the panel is created.
     */
    Date endDate = new Date(new Date().getTime());
    /**
     * Start of the range, 30 days before endDate: 24 * 60 * 60 * 1000 is 86,400,000 ms per day in
     * int arithmetic, and the 30L literal turns the last product into a long, giving 2,592,000,000
     * ms, which is above the int limit of 2,147,483,647.
     */
    Date startDate = new Date(endDate.getTime() - 24 * 60 * 60 * 1000 * 30L);
    private JMenuItem deleteItemMenuItem;
    private JLabel clearDbButton;
    /**
     * Non-editable display of endDate; its text is rewritten by refreshDateFields after each pick.
     */
    JTextField endDateField;
    /**
     * Free-text item ID; startCollect trims it and rejects it when it is empty.
     */
    JTextField itemIdField;
    private JLabel startDateLabel;
    private JLabel itemIdLabel;
    private JLabel endDateLabel;
    private JPanel toolPanel;
    private JScrollPane tableScroll;
    private JSeparator topSeparator;
    private JSeparator bottomSeparator;
    private JLabel loadButton;
    /**
     * Its text doubles as the login state: login compares it with the not-logged-in label to
     * decide whether to open the login dialog at all.
     */
    JLabel loginButton;
    /**
     * Right-click menu over the table, holding the single delete entry.
     */
    JPopupMenu popupMenu;
    /**
     * Its text is checked by startCollect, which starts a task only while the button still reads
     * the start label.
     */
    JLabel collectButton;
    JTextField startDateField;
    /**
     * Status line under the table; waitForCaptcha writes its minute countdown here.
     */
    JLabel statusLabel;
    /**
     * Table backed by an EditableTableModel; column 0 is zero-width and holds the bean for each
     * row.
     */
    JTable table;

    /**
     * Builds and styles every control, attaches each to a listener object that receives this
     * panel, lays everything out, and only then fills the table from the database and the date
     * fields from the initial range. The data steps come last because they need the table model
     * and the column renderers to exist first.
     */
    public ItemCollectPanel(DanPinFenXiDaShiFrame frame)
    {
        popupMenu = new JPopupMenu();

        deleteItemMenuItem = new JMenuItem();
        toolPanel = new JPanel();
        startDateLabel = new JLabel();
        endDateLabel = new JLabel();
        itemIdLabel = new JLabel();
        itemIdField = new JTextField();
        collectButton = new MyButtonLabel();
        loginButton = new MyButtonLabel();
        clearDbButton = new MyButtonLabel();
        loadButton = new MyButtonLabel();
        startDateField = new JTextField();
        endDateField = new JTextField();
        topSeparator = new JSeparator();
        statusLabel = new JLabel();
        bottomSeparator = new JSeparator();
        tableScroll = new JScrollPane();
        table = new MyTable();

        // The popup uses the shared panel background color and border from Utils so it matches the
        // rest of the panel.
        popupMenu.setBackground(panelBackGroundColor);
        popupMenu.setBorder(border);

        deleteItemMenuItem.setBackground(panelBackGroundColor);
        deleteItemMenuItem.setForeground(new Color(255, 255, 255));
        deleteItemMenuItem.setText("删除");
        deleteItemMenuItem.setOpaque(true);
        // The delete entry's action goes through an ActionDelegateListener built with this panel.
        deleteItemMenuItem.addActionListener(new ActionDelegateListener(this));

        popupMenu.add(deleteItemMenuItem);

        // Transparent so the panel's own background shows behind the toolbar row.
        toolPanel.setOpaque(false);

        startDateLabel.setFont(new Font("微软雅黑", 0, 12));
        startDateLabel.setForeground(new Color(255, 255, 255));
        startDateLabel.setText("开始时间：");

        endDateLabel.setFont(new Font("微软雅黑", 0, 12));
        endDateLabel.setForeground(new Color(255, 255, 255));
        endDateLabel.setText("结束时间：");

        itemIdLabel.setFont(new Font("微软雅黑", 0, 12));
        itemIdLabel.setForeground(new Color(255, 255, 255));
        itemIdLabel.setText("单品ID：");

        // Each action is a MyButtonLabel styled as a colored button; setOpaque(true) is needed
        // because a label only paints its background color when it is opaque.
        collectButton.setBackground(new Color(237, 85, 101));
        collectButton.setFont(new Font("微软雅黑", 1, 12));
        collectButton.setForeground(new Color(255, 255, 255));
        collectButton.setHorizontalAlignment(SwingConstants.CENTER);
        collectButton.setText("开始采集");
        collectButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        collectButton.setOpaque(true);
        // These labels react through mouse adapters built with this panel rather than through
        // action listeners.
        collectButton.addMouseListener(new CollectReleaseAdapter(this));

        loginButton.setBackground(new Color(160, 212, 104));
        loginButton.setFont(new Font("微软雅黑", 1, 12));
        loginButton.setForeground(new Color(255, 255, 255));
        loginButton.setHorizontalAlignment(SwingConstants.CENTER);
        loginButton.setText("登录生意参谋");
        loginButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        loginButton.setOpaque(true);
        loginButton.addMouseListener(new LoginReleaseAdapter(this));

        clearDbButton.setBackground(new Color(252, 110, 81));
        clearDbButton.setFont(new Font("微软雅黑", 1, 12));
        clearDbButton.setForeground(new Color(255, 255, 255));
        clearDbButton.setHorizontalAlignment(SwingConstants.CENTER);
        clearDbButton.setText("清空数据库");
        clearDbButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        clearDbButton.setOpaque(true);
        clearDbButton.addMouseListener(new ClearDbReleaseAdapter(this));

        loadButton.setBackground(new Color(0, 153, 153));
        loadButton.setFont(new Font("微软雅黑", 1, 12));
        loadButton.setForeground(new Color(255, 255, 255));
        loadButton.setHorizontalAlignment(SwingConstants.CENTER);
        loadButton.setText("加载");
        loadButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        loadButton.setOpaque(true);
        loadButton.addMouseListener(new LoadReleaseAdapter(this));

        // Both date fields are read-only, so their dates change only through the chooser opened by
        // a mouse event on the field, and the text always has the yyyy-MM-dd form that
        // refreshDateFields writes.
        startDateField.setEditable(false);
        startDateField.addMouseListener(new StartDateReleaseAdapter(this));
        endDateField.setEditable(false);
        endDateField.addMouseListener(new EndDateReleaseAdapter(this));

        // Toolbar row from left to right: start date, end date, item ID, then the collect, login,
        // load and clear buttons. Fields are fixed at 100 px, the collect button at 65 px and the
        // other buttons at 100 px, and the trailing gap of at least 88 px absorbs any extra width.
        GroupLayout toolPanelLayout = new GroupLayout(toolPanel);
        toolPanel.setLayout(toolPanelLayout);
        toolPanelLayout.setHorizontalGroup(
                toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(toolPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(startDateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(endDateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(itemIdLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(itemIdField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(collectButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(loadButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(clearDbButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(88, Short.MAX_VALUE))
        );
        // All controls share one baseline row. The stretchable top gap (0 to Short.MAX_VALUE)
        // pushes that row to the bottom of the tool panel.
        toolPanelLayout.setVerticalGroup(
                toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, toolPanelLayout.createSequentialGroup()
                                .addGap(0, 11, Short.MAX_VALUE)
                                .addGroup(toolPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(startDateLabel)
                                        .addComponent(endDateLabel)
                                        .addComponent(itemIdLabel)
                                        .addComponent(itemIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(collectButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(clearDbButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(loadButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );

        // Both separators use the same grey for background and foreground so the line looks the
        // same in any look and feel.
        topSeparator.setBackground(new Color(105, 117, 128));
        topSeparator.setForeground(new Color(105, 117, 128));

        statusLabel.setFont(new Font("微软雅黑", 0, 12));
        statusLabel.setForeground(new Color(255, 255, 255));
        // The status line starts with the ready text until waitForCaptcha overwrites it.
        statusLabel.setText("就绪");

        bottomSeparator.setBackground(new Color(105, 117, 128));
        bottomSeparator.setForeground(new Color(105, 117, 128));

        table.setBackground(panelBackGroundColor);
        // The model starts with no rows; refreshTable fills it. The header order here must match
        // the order in which refreshTable adds values to each row vector, with the bean first.
        table.setModel(new EditableTableModel(
                this,
                new Object[][]{

                },
                new String[]{
                        "bean", "单品ID", "标题", "主图", "数据采集时间"
                }
        ));
        // Makes the table stretch over the whole scroll viewport, so its background color also
        // covers the empty area below the last row.
        table.setFillsViewportHeight(true);
        table.setRowHeight(100);
        // Single selection matters because load and delete both act on the one row returned by
        // getSelectedRow.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Column reordering is off, so view column 0 stays the hidden bean column that
        // getValueAt(row, 0) reads in loadSelectedItem and deleteSelectedItem.
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TableReleaseAdapter(this));
        tableScroll.setViewportView(table);
        // True here because the model defines five columns; the width calls below index columns 1
        // to 4 directly and rely on that count.
        if(table.getColumnModel().getColumnCount() > 0)
        {
            // 第0列隐藏，存放ItemBaseInfoBean
            table.getColumnModel().getColumn(0).setMinWidth(0);
            // Setting minimum and maximum to 0 as well as the preferred width keeps the user from
            // dragging the hidden column back open.
            table.getColumnModel().getColumn(0).setPreferredWidth(0);
            table.getColumnModel().getColumn(0).setMaxWidth(0);
            table.getColumnModel().getColumn(1).setPreferredWidth(100);
            table.getColumnModel().getColumn(2).setPreferredWidth(300);
            table.getColumnModel().getColumn(3).setPreferredWidth(100);
            table.getColumnModel().getColumn(4).setPreferredWidth(120);
        }

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the toolbar and both separators span the full width, while the status label
        // and the table scroll pane are inset by container gaps on both sides.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(toolPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(topSeparator)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(statusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(tableScroll))
                                .addContainerGap())
                        .addComponent(bottomSeparator, GroupLayout.Alignment.TRAILING)
        );
        // Vertically, from top to bottom: toolbar, bottomSeparator at 10 px, the table scroll pane
        // taking all remaining height, topSeparator at 2 px, a fixed 3 px gap and the status
        // label.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(toolPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bottomSeparator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tableScroll)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(topSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(statusLabel))
        );


        this.frame = frame;
        setBackground(panelBackGroundColor);
        // Renderers are installed after the model is set, so getColumnCount sees all five columns.
        initCellRenderers();
        refreshTable();
        refreshDateFields();
    }

    /**
     * Gives every column, the hidden column 0 included, its own new TableIconTimeRenderer built
     * with this panel.
     */
    private void initCellRenderers()
    {
        for(int i = 0; i < table.getColumnCount(); i++)
        {
            table.getColumnModel().getColumn(i).setCellRenderer(new TableIconTimeRenderer(this));
        }
    }

    /**
     * Rebuilds every row from the database. It clears the model, then adds one row per bean in the
     * order loadItemBaseInfos returns them: the bean itself in column 0, followed by id, title,
     * image and search time. An empty list leaves an empty table. It runs during construction and
     * again after each delete.
     */
    final void refreshTable()
    {
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        // Setting the row count to 0 drops all existing rows, so repeated calls never leave
        // duplicate rows behind.
        model.setRowCount(0);
        List<ItemBaseInfoBean> items = database.loadItemBaseInfos();
        for(ItemBaseInfoBean item : items)
        {
            Vector v = new Vector();
            v.add(item);
            v.add(item.getId());
            v.add(item.getTitle());
            v.add(item.getImage());
            v.add(item.getSearchTime());
            model.addRow(v);
        }
    }

    /**
     * Writes both dates into their fields as yyyy-MM-dd. A new SimpleDateFormat is built on each
     * call, so no instance of that non-thread-safe class is shared.
     */
    final void refreshDateFields()
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        startDateField.setText(df.format(startDate));
        endDateField.setText(df.format(endDate));
    }

    private void initComponents()
    {
        popupMenu = new JPopupMenu();

        deleteItemMenuItem = new JMenuItem();
        toolPanel = new JPanel();
        startDateLabel = new JLabel();
        endDateLabel = new JLabel();
        itemIdLabel = new JLabel();
        itemIdField = new JTextField();
        collectButton = new MyButtonLabel();
        loginButton = new MyButtonLabel();
        clearDbButton = new MyButtonLabel();
        loadButton = new MyButtonLabel();
        startDateField = new JTextField();
        endDateField = new JTextField();
        topSeparator = new JSeparator();
        statusLabel = new JLabel();
        bottomSeparator = new JSeparator();
        tableScroll = new JScrollPane();
        table = new MyTable();

        popupMenu.setBackground(panelBackGroundColor);
        popupMenu.setBorder(border);

        deleteItemMenuItem.setBackground(panelBackGroundColor);
        deleteItemMenuItem.setForeground(new Color(255, 255, 255));
        deleteItemMenuItem.setText("删除");
        deleteItemMenuItem.setOpaque(true);
        deleteItemMenuItem.addActionListener(new ActionDelegateListener(this));

        popupMenu.add(deleteItemMenuItem);

        toolPanel.setOpaque(false);

        startDateLabel.setFont(new Font("微软雅黑", 0, 12));
        startDateLabel.setForeground(new Color(255, 255, 255));
        startDateLabel.setText("开始时间：");

        endDateLabel.setFont(new Font("微软雅黑", 0, 12));
        endDateLabel.setForeground(new Color(255, 255, 255));
        endDateLabel.setText("结束时间：");

        itemIdLabel.setFont(new Font("微软雅黑", 0, 12));
        itemIdLabel.setForeground(new Color(255, 255, 255));
        itemIdLabel.setText("单品ID：");

        collectButton.setBackground(new Color(237, 85, 101));
        collectButton.setFont(new Font("微软雅黑", 1, 12));
        collectButton.setForeground(new Color(255, 255, 255));
        collectButton.setHorizontalAlignment(SwingConstants.CENTER);
        collectButton.setText("开始采集");
        collectButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        collectButton.setOpaque(true);
        collectButton.addMouseListener(new CollectReleaseAdapter(this));

        loginButton.setBackground(new Color(160, 212, 104));
        loginButton.setFont(new Font("微软雅黑", 1, 12));
        loginButton.setForeground(new Color(255, 255, 255));
        loginButton.setHorizontalAlignment(SwingConstants.CENTER);
        loginButton.setText("登录生意参谋");
        loginButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        loginButton.setOpaque(true);
        loginButton.addMouseListener(new LoginReleaseAdapter(this));

        clearDbButton.setBackground(new Color(252, 110, 81));
        clearDbButton.setFont(new Font("微软雅黑", 1, 12));
        clearDbButton.setForeground(new Color(255, 255, 255));
        clearDbButton.setHorizontalAlignment(SwingConstants.CENTER);
        clearDbButton.setText("清空数据库");
        clearDbButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        clearDbButton.setOpaque(true);
        clearDbButton.addMouseListener(new ClearDbReleaseAdapter(this));

        loadButton.setBackground(new Color(0, 153, 153));
        loadButton.setFont(new Font("微软雅黑", 1, 12));
        loadButton.setForeground(new Color(255, 255, 255));
        loadButton.setHorizontalAlignment(SwingConstants.CENTER);
        loadButton.setText("加载");
        loadButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        loadButton.setOpaque(true);
        loadButton.addMouseListener(new LoadReleaseAdapter(this));

        startDateField.setEditable(false);
        startDateField.addMouseListener(new StartDateReleaseAdapter(this));
        endDateField.setEditable(false);
        endDateField.addMouseListener(new EndDateReleaseAdapter(this));

        GroupLayout toolPanelLayout = new GroupLayout(toolPanel);
        toolPanel.setLayout(toolPanelLayout);
        toolPanelLayout.setHorizontalGroup(
                toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(toolPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(startDateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(endDateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(itemIdLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(itemIdField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(collectButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(loadButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(clearDbButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(88, Short.MAX_VALUE))
        );
        toolPanelLayout.setVerticalGroup(
                toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, toolPanelLayout.createSequentialGroup()
                                .addGap(0, 11, Short.MAX_VALUE)
                                .addGroup(toolPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(startDateLabel)
                                        .addComponent(endDateLabel)
                                        .addComponent(itemIdLabel)
                                        .addComponent(itemIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(collectButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(clearDbButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(loadButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );

        topSeparator.setBackground(new Color(105, 117, 128));
        topSeparator.setForeground(new Color(105, 117, 128));

        statusLabel.setFont(new Font("微软雅黑", 0, 12));
        statusLabel.setForeground(new Color(255, 255, 255));
        statusLabel.setText("就绪");

        bottomSeparator.setBackground(new Color(105, 117, 128));
        bottomSeparator.setForeground(new Color(105, 117, 128));

        table.setBackground(panelBackGroundColor);
        table.setModel(new EditableTableModel(
                this,
                new Object[][]{

                },
                new String[]{
                        "bean", "单品ID", "标题", "主图", "数据采集时间"
                }
        ));
        table.setFillsViewportHeight(true);
        table.setRowHeight(100);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TableReleaseAdapter(this));
        tableScroll.setViewportView(table);
        if(table.getColumnModel().getColumnCount() > 0)
        {
            table.getColumnModel().getColumn(0).setMinWidth(0);
            table.getColumnModel().getColumn(0).setPreferredWidth(0);
            table.getColumnModel().getColumn(0).setMaxWidth(0);
            table.getColumnModel().getColumn(1).setPreferredWidth(100);
            table.getColumnModel().getColumn(2).setPreferredWidth(300);
            table.getColumnModel().getColumn(3).setPreferredWidth(100);
            table.getColumnModel().getColumn(4).setPreferredWidth(120);
        }

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(toolPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(topSeparator)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(statusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(tableScroll))
                                .addContainerGap())
                        .addComponent(bottomSeparator, GroupLayout.Alignment.TRAILING)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(toolPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bottomSeparator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tableScroll)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(topSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(statusLabel))
        );
    }

    /**
     * Logs in once. It opens the login dialog, copies each cookie the dialog captured into the
     * session's conversation, and then asks the session to fetch a token from the dialog's last
     * URL. Only a successful fetch marks the session initialized and changes the button text. A
     * null cookie or a failed fetch returns early and leaves the button on the login label, so the
     * next click tries again.
     */
    void login()
    {
        // 事先验证初始化状态
        if(loginSession.getInitialized()) loginButton.setText("已登录生意参谋");
        // The button text is the guard: once login has succeeded, or the session was already
        // initialized, it no longer equals the login label and the method returns without opening
        // the dialog.
        if(!loginButton.getText().equals("登录生意参谋")) return;
        LoginDialog dlg = LoginDialog.getInstance(null, true, businessURL);
        DialogUtils.CenterDialog(dlg);
        String cookie = dlg.cookie;
        String url = dlg.nowURL;
        // No cookie means the dialog captured nothing, so the session is left unchanged.
        if(cookie == null) return;
        // splitCookie turns the single cookie string into name/value pairs, and each pair is
        // stored in the conversation under its own name.
        Map<String, String> cookiesMap = splitCookie(cookie);
        for(String key : cookiesMap.keySet())
        {
            loginSession.getConversation().putCookie(key, cookiesMap.get(key));
        }
        // The cookies are already stored even if this fails; the initialized flag stays false, so
        // startCollect keeps refusing to run.
        if(!loginSession.fetchToken(url)) return;
        loginSession.setInitialized(true);
        loginButton.setText("已登录生意参谋");
    }

    /**
     * Starts a CollectTask for the trimmed item ID over the current startDate and endDate. The
     * session must be initialized, the collect button must still read the start label, and the ID
     * must be non-empty. The user must then confirm that the item's earlier data will be cleared.
     * If the button shows any other text, the call does nothing.
     */
    void startCollect()
    {
        if(!loginSession.getInitialized())
        {
            ShowInformation("请先登录生意参谋！");
            return;
        }
        if(collectButton.getText().equals("开始采集"))
        {
            String itemId = itemIdField.getText().trim();
            if (itemId.trim().equals(""))
            {
                ShowInformation("请输入单品ID！");
                return;
            }
            if(!ShowConfirm("采集会清空该单品之前的数据，是否继续？")) return;
            // The task receives this panel together with the current date range and the ID; the
            // new task replaces any earlier reference in collectThread.
            collectThread = new CollectTask(this, startDate, endDate, itemId);
            collectThread.start();
        }
    }

    /**
     * After the user confirms, deletes every row from the item table and the three per-item data
     * tables, one statement per table. If the user declines, nothing runs.
     */
    void clearDatabase()
    {
        if (ShowConfirm("确定要清空数据库?"))
        {
            database.db.executeUpdate("delete from ItemBaseInfo");
            database.db.executeUpdate("delete from QuShiFenXi");
            database.db.executeUpdate("delete from GuanJianCiXiaoGuo");
            database.db.executeUpdate("delete from FangKeFenXi");
        }
    }

    /**
     * Copies the selected row's data into the frame. The bean comes from hidden column 0, and its
     * ID is the key for seven loads. Trend data for type codes 0, 1 and 2 goes into allTrend,
     * pcTrend and wirelessTrend. Visitor and keyword data for codes 1 and 2 goes into the pc and
     * wireless fields. updateData runs only after every field is set.
     */
    void loadSelectedItem()
    {
        int selectedIndex = table.getSelectedRow();
        // -1 means no row is selected, so nothing is loaded.
        if (selectedIndex == -1)
        {
            ShowInformation("请先选择要加载的商品！");
            return;
        }
        // getSelectedRow returns a view row and getValueAt also takes view indices, so the two
        // agree without any conversion to the model.
        frame.itemBaseInfo = (ItemBaseInfoBean) table.getValueAt(selectedIndex, 0);
        frame.allTrend = database.loadQuShiFenXi(frame.itemBaseInfo.getId(), 0);
        frame.pcTrend = database.loadQuShiFenXi(frame.itemBaseInfo.getId(), 1);
        frame.wirelessTrend = database.loadQuShiFenXi(frame.itemBaseInfo.getId(), 2);
        frame.pcVisitors = database.loadVisitorAnalysis(frame.itemBaseInfo.getId(), 1);
        frame.wirelessVisitors = database.loadVisitorAnalysis(frame.itemBaseInfo.getId(), 2);
        frame.pcKeywords = database.loadKeywordEffects(frame.itemBaseInfo.getId(), 1);
        frame.wirelessKeywords = database.loadKeywordEffects(frame.itemBaseInfo.getId(), 2);
        frame.updateData();
        ShowInformation("加载完成！");
    }

    /**
     * Opens the chooser returned by getInstance, preset to startDate and placed just under the
     * field. It reads the selection as soon as setVisible returns and then rewrites both date
     * fields.
     */
    void pickStartDate(MouseEvent e)
    {
        MyDateChooser chooser = MyDateChooser.getInstance();
        chooser.setTime(startDate);
        // getXOnScreen minus getX is the field's left edge on screen: a click 30 px into a field
        // whose edge is at screen x 500 gives 530 - 30 = 500. The y part finds the top edge the
        // same way and adds the field height so the chooser opens below it.
        chooser.setLocation(e.getXOnScreen() - e.getX(), e.getYOnScreen() - e.getY() + startDateField.getHeight());
        chooser.setVisible(true);
        startDate = chooser.getSelectTime();
        refreshDateFields();
    }

    /**
     * Works like pickStartDate but for endDate, with the chooser placed under the end date field.
     */
    void pickEndDate(MouseEvent e)
    {
        MyDateChooser chooser = MyDateChooser.getInstance();
        chooser.setTime(endDate);
        chooser.setLocation(e.getXOnScreen() - e.getX(), e.getYOnScreen() - e.getY() + endDateField.getHeight());
        chooser.setVisible(true);
        endDate = chooser.getSelectTime();
        refreshDateFields();
    }

    /**
     * Shows the delete menu at the click point, in table coordinates, for right-button events
     * only. It does not change the selection, so a later delete acts on the row that was selected
     * before the click.
     */
    void showPopupMenu(MouseEvent e)
    {
        if (e.getButton() != MouseEvent.BUTTON3) return;
        popupMenu.show(table, e.getX(), e.getY());
    }

    /**
     * After a selection check and a confirm, deletes the selected item through deleteByItemId
     * using the bean's ID, then rebuilds the whole table from the database so the row disappears.
     */
    void deleteSelectedItem()
    {
        int selectedIndex = table.getSelectedRow();
        if (selectedIndex == -1)
        {
            ShowInformation("请先选择要删除的记录！");
            return;
        }
        if (!ShowConfirm("确定要删除选择的记录?")) return;
        ItemBaseInfoBean item = (ItemBaseInfoBean)table.getValueAt(selectedIndex, 0);
        database.deleteByItemId(item.getId());
        ShowInformation("删除成功！");
        refreshTable();
    }

    /**
     * Blocks the calling thread through ten one-minute sleeps and updates statusLabel before each
     * one with the minutes left. An interrupt only cuts the current minute short, and the loop
     * then goes on to the next pass.
     */
    public final void waitForCaptcha()
    {
        for(int i = 0; i < 10; i++)
        {
            // 10 - i counts down: i = 0 shows 10 and i = 9 shows 1, so 0 is never shown before the
            // method returns.
            statusLabel.setText("出现了验证码，" + (10 - i) + "分钟后继续查询");
            try
            {
                // 60 * 1000 ms is one minute, so a full run of the loop waits ten minutes.
                Thread.sleep(60 * 1000);
            }
            catch(InterruptedException interruptedException) {}
        }
    }
}
