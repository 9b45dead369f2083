/*
 * Builds the main undecorated window: a fixed-width left drawer of NavigationLabel tabs and a main
 * area that shows one content panel at a time. The constructor shows ItemCollectPanel at once and
 * starts PanelInitThread, which creates the other four panels through initPanels, so those fields
 * stay null until that thread has run. tabChange swaps the visible panel, updateData asks each of
 * the four panels to reload, and the two resize callbacks keep the drawer, the main area and the
 * shown panel sized to the root panel.
 */
package com.zaldenix.frame;

import com.zalvemex.bean.ItemBaseInfoBean;
import com.zalvemex.bean.QuShiFenXiBean;
import com.toolbox.common.MyPanel;
import com.toolbox.common.MyPanel_Frame;
import com.toolbox.common.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DanPinFenXiDaShiFrame extends JFrame {

    /**
     * Single shared frame, created lazily by getInstance; main reaches the frame only through it.
     */
    private static DanPinFenXiDaShiFrame instance;
    
    /**
     * Only dataCenterPanel is created in the constructor; the other four are assigned by
     * initPanels on a separate thread.
     */
    ItemCollectPanel dataCenterPanel;
	TrendAnalysisPanel itemOverviewPanel;
	KeywordEffectPanel keywordPanel;
	TrendChartPanel wirelessPanel;
	TrendChartPanel spiralPanel;

	private JPanel contentPanel;
	/**
	 * This class never assigns it beyond its initial null.
	 */
	NavigationLabel selectedTab = null;
	private NavigationLabel dataCenterTab;
	private NavigationLabel trendTab;
	private NavigationLabel overviewTab;
	private NavigationLabel keywordTab;
	private NavigationLabel spiralTab;
	/**
	 * Package-visible data fields; the visitor lists start null and the keyword lists start as
	 * empty lists.
	 */
	ItemBaseInfoBean itemBaseInfo;
	QuShiFenXiBean allTrend;
	QuShiFenXiBean pcTrend;
	QuShiFenXiBean wirelessTrend;
	List pcVisitors;
	List wirelessVisitors;
	List pcKeywords = new ArrayList<>();
	List wirelessKeywords = new ArrayList<>();

    private JLabel bannerLabel;
	private JPanel rootPanel;
	private JPanel drawerPanel;
	private JPanel mainPanel;
	/**
	 * Creates new form DanPinFenXiDaShiFrame
	 */
	public DanPinFenXiDaShiFrame() {
		initComponents();
		getContentPane().setBackground(Utils.panelBackGroundColor);
		Utils.setFrameIcon(this, "单品分析大师icon.png");
        
		dataCenterPanel = new ItemCollectPanel(this);
		// Sized from mainPanel, so initComponents must already have created mainPanel and set its
		// bounds.
		dataCenterPanel.setBounds(0, 0, mainPanel.getWidth(), mainPanel.getHeight());
		mainPanel.add(dataCenterPanel);
		(new PanelInitThread(this)).start();
		// Overrides the size that pack chose in initComponents.
		rootPanel.setSize(1400,768);
		setSize(1400,768);
        
		// The data center tab starts selected, matching the panel already placed in mainPanel.
		initDrawerBoxPanel();
	}

	private void initDrawerBoxPanel() {
		// Tabs sit 44 px apart below the 102 px banner: 106, 150, 194, 238, 282, and 326 for the
		// tab that is not attached.
		dataCenterTab = new NavigationLabel(this, "数据中心");
		dataCenterTab.setLocation(0, 106);
		dataCenterTab.selectTab();
		drawerPanel.add(dataCenterTab);

		trendTab = new NavigationLabel(this, "趋势分析");
		trendTab.setLocation(0, 150);
		drawerPanel.add(trendTab);
		
		overviewTab = new NavigationLabel(this, "单品概况");
		overviewTab.setLocation(0, 194);
		drawerPanel.add(overviewTab);

		keywordTab = new NavigationLabel(this, "关键词分析");
		keywordTab.setLocation(0, 238);
		drawerPanel.add(keywordTab);
		
		spiralTab = new NavigationLabel(this, "螺旋分析");
		spiralTab.setLocation(0, 282);
		drawerPanel.add(spiralTab);
		
		// 此标签未加入导航面板
		NavigationLabel wirelessTab = new NavigationLabel(this, "无线端分析");
		wirelessTab.setLocation(0, 326);
		drawerPanel.updateUI();
	}

	/**
	 * Run by PanelInitThread; each panel constructor receives this frame.
	 */
	final void initPanels() {
		itemOverviewPanel = new TrendAnalysisPanel(this);
		keywordPanel = new KeywordEffectPanel(this);
		wirelessPanel = new TrendChartPanel(this);
		spiralPanel = new TrendChartPanel(this);
	}
	
	public static void main(String[] args) {
		// Creation and display are queued on the event dispatch thread.
		java.awt.EventQueue.invokeLater(() -> getInstance().setVisible(true));
	}

	/**
	 * Creates the frame on the first call and returns the same frame afterwards.
	 */
	public static DanPinFenXiDaShiFrame getInstance() {
		if (DanPinFenXiDaShiFrame.instance == null) {
			DanPinFenXiDaShiFrame.instance = new DanPinFenXiDaShiFrame();
		}
		return DanPinFenXiDaShiFrame.instance;
	}

	/**
	 * Clearing mainPanel before adding keeps it at one child, which lets
	 * parentPanelComponentResized resize only component 0.
	 */
	final void tabChange(JPanel panel) {
		mainPanel.removeAll();
		panel.setBounds(0, 0, mainPanel.getWidth(), mainPanel.getHeight());
		mainPanel.add(panel);
		mainPanel.updateUI();
	}

    public void updateData() {
    	itemOverviewPanel.refreshData();
        keywordPanel.refreshData();
        wirelessPanel.reloadData();
        spiralPanel.reloadData();
    }

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
        rootPanel = new MyPanel_Frame(this, "单品分析大师");
        drawerPanel = new javax.swing.JPanel();
        bannerLabel = new javax.swing.JLabel();
        mainPanel = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("竞争对手分析大师");
        setUndecorated(true);

        rootPanel.setOpaque(false);
        rootPanel.addComponentListener(new BottomPanelResizeAdapter(this));
        // With a null layout, drawerPanel and mainPanel are placed only by their explicit bounds
        // and by bottomPanelComponentResized.
        rootPanel.setLayout(null);

        drawerPanel.setBackground(new java.awt.Color(20, 29, 37));
        drawerPanel.setLayout(null);
        
        bannerLabel.setIcon(Utils.getImageIcon("单品分析大师Banner.png"));
        drawerPanel.add(bannerLabel);
		bannerLabel.setBounds(0, 0, 190, 102);

        rootPanel.add(drawerPanel);
        // The drawer is 190 px wide starting at x=2, so mainPanel starts right after it at x=192.
        drawerPanel.setBounds(2, 28, 190, 650);

        mainPanel.setOpaque(false);
        mainPanel.addComponentListener(new FrameResizeAdapter(this));

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1174, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        rootPanel.add(mainPanel);
        mainPanel.setBounds(192, 28, 1174, 739);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(rootPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 1200, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(rootPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
        );

        // pack sizes the frame from the GroupLayout preferred sizes; the constructor then forces
        // the size to 1400x768.
        pack();
    }

    final void parentPanelComponentResized(java.awt.event.ComponentEvent evt) {
        // Before any panel has been added there is nothing to resize, and index 0 below would
        // fail.
        if (mainPanel.getComponentCount() == 0) {
            return;
        }
        mainPanel.getComponents()[0].setSize(mainPanel.getWidth(), mainPanel.getHeight());
        mainPanel.updateUI();
    }

    final void bottomPanelComponentResized(java.awt.event.ComponentEvent evt) {
        // The drawer width stays at 190, and both heights are the root height minus TITLE_HEIGHT
        // and a 4 px margin; with a 1400 px wide root, mainPanel gets 1400 - 190 - 4 = 1206 px.
        drawerPanel.setSize(190, rootPanel.getHeight() - MyPanel.TITLE_HEIGHT - 4);
        mainPanel.setSize(rootPanel.getWidth() - drawerPanel.getWidth() - 4, rootPanel.getHeight() - MyPanel.TITLE_HEIGHT - 4);
    }
}
