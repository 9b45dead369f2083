/*
 * Builds a read-only dashboard screen for single-product cross analysis as a Swing panel. A
 * vertical split pane divides it. The top half holds a titled row of eight metric cards; each card
 * has a title, an 18-point value and a wireless-share line. Below that row sit an empty etched
 * panel and a narrow scroll pane of checkbox groups sorted by topic (traffic, search, detail,
 * deal, new/old customers, orders). The bottom half holds a table with a 4×4 placeholder model.
 * All components are created and wired in one pass from the constructor, and the private fields
 * keep references to them afterwards.
 */
package com.zaldenix.frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Final JPanel whose whole component tree is built in initComponents; the constructor adds no
 * other state, so the fields below are the only handles to the widgets after construction.
 */
public final class ProductCrossAnalysisPanel extends JPanel {
    /**
     * Builds the full component tree at once, so the panel is complete as soon as it is
     * constructed; as with any Swing component, it should be created on the event dispatch thread.
     */
    public ProductCrossAnalysisPanel() {
        initComponents();
    }

    /**
     * Runs in three phases: it instantiates every component first, then sets each leaf's text,
     * fonts and borders and gives each container its GroupLayout, and finally nests the containers
     * into the split pane and into this panel. Instantiating everything up front means no layout
     * group or viewport call ever receives a field that is still null.
     */
    private void initComponents() {
        // From here to the table, each assignment creates one widget that a later GroupLayout
        // places; a widget created here but not added to both the horizontal and vertical groups
        // of its container makes GroupLayout throw when the container is laid out.
        mainSplitPane = new JSplitPane();
        topPanel = new JPanel();
        crossAnalysisPanel = new JPanel();
        visitorCard = new JPanel();
        visitorSeparator = new JSeparator();
        totalVisitorLabel = new JLabel();
        totalVisitorValue = new JLabel();
        visitorWirelessRate = new JLabel();
        pageViewCard = new JPanel();
        pageViewSeparator = new JSeparator();
        totalPageViewLabel = new JLabel();
        pageViewValue = new JLabel();
        pageViewWirelessRate = new JLabel();
        conversionCard = new JPanel();
        conversionSeparator = new JSeparator();
        totalConversionLabel = new JLabel();
        conversionValue = new JLabel();
        conversionWirelessRate = new JLabel();
        payAmountCard = new JPanel();
        payAmountSeparator = new JSeparator();
        totalPayAmountLabel = new JLabel();
        payAmountValue = new JLabel();
        payAmountWirelessRate = new JLabel();
        payBuyerCard = new JPanel();
        payBuyerSeparator = new JSeparator();
        totalPayBuyerLabel = new JLabel();
        payBuyerValue = new JLabel();
        payBuyerWirelessRate = new JLabel();
        stayCard = new JPanel();
        staySeparator = new JSeparator();
        totalStayLabel = new JLabel();
        stayValue = new JLabel();
        stayWirelessRate = new JLabel();
        cartCard = new JPanel();
        cartSeparator = new JSeparator();
        totalCartLabel = new JLabel();
        cartValue = new JLabel();
        cartWirelessRate = new JLabel();
        favoriteCard = new JPanel();
        favoriteSeparator = new JSeparator();
        totalFavoriteLabel = new JLabel();
        favoriteValue = new JLabel();
        favoriteWirelessRate = new JLabel();
        // bottomPanel is created here and later gets only an etched border and an empty layout, so
        // it serves as a stretchable blank area beside the checkbox scroll pane.
        bottomPanel = new JPanel();
        contentScroll = new JScrollPane();
        contentPanel = new JPanel();
        trafficPanel = new JPanel();
        // The checkboxes from here to dataTagCheck only receive a text label below, so each one
        // starts unselected.
        visitorCount = new JCheckBox();
        pageViewCount = new JCheckBox();
        searchPanel = new JPanel();
        exposureCount = new JCheckBox();
        clickCount = new JCheckBox();
        clickRate = new JCheckBox();
        searchConversionRate = new JCheckBox();
        dealUserCount = new JCheckBox();
        dealItemCount = new JCheckBox();
        detailPanel = new JPanel();
        bounceRate = new JCheckBox();
        detailConversionRate = new JCheckBox();
        stayDuration = new JCheckBox();
        cartItemCount = new JCheckBox();
        favoriteCount = new JCheckBox();
        avgVisitorValue = new JCheckBox();
        cartRate = new JCheckBox();
        favoriteRate = new JCheckBox();
        dealPanel = new JPanel();
        payBuyerCount = new JCheckBox();
        payItemCount = new JCheckBox();
        payAmount = new JCheckBox();
        unitPrice = new JCheckBox();
        newOldCustomerPanel = new JPanel();
        newVisitorCount = new JCheckBox();
        newDealCount = new JCheckBox();
        newConversionRate = new JCheckBox();
        oldVisitorCount = new JCheckBox();
        oldDealCount = new JCheckBox();
        oldConversionRate = new JCheckBox();
        orderPanel = new JPanel();
        orderBuyerCount = new JCheckBox();
        orderItemCount = new JCheckBox();
        orderAmount = new JCheckBox();
        orderRate = new JCheckBox();
        amountPayRate = new JCheckBox();
        countPayRate = new JCheckBox();
        // dataTagCheck is placed directly in contentPanel above the titled groups, not inside any
        // of them.
        dataTagCheck = new JCheckBox();
        // The table container, its scroll pane and the table become the lower component of the
        // split pane.
        tablePanel = new JPanel();
        tableScroll = new JScrollPane();
        dataTable = new JTable();

        // With a vertical split, this location is measured in pixels from the top, so the top half
        // starts 500 pixels tall, which matches topPanel's preferred height.
        mainSplitPane.setDividerLocation(500);
        // VERTICAL_SPLIT stacks the two components top and bottom; this is why setTopComponent and
        // setRightComponent below yield an upper and a lower pane.
        mainSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // A preferred height of 700 minus the 500-pixel divider position leaves about 200 pixels
        // for the table pane, close to the 194-pixel preferred table height given later.
        mainSplitPane.setPreferredSize(new java.awt.Dimension(1155, 700));

        // A solid black one-pixel line border frames the entire upper half.
        topPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Matches the split pane width of 1155 and the divider location of 500, so the split opens
        // without resizing the top half.
        topPanel.setPreferredSize(new Dimension(1155, 500));

        // The titled border ("single-product cross analysis") surrounds the row of eight cards
        // laid out further down.
        crossAnalysisPanel.setBorder(BorderFactory.createTitledBorder("单品交叉分析"));

        // Each card's separator is vertical and, in the card layout below, is pinned to exactly 9
        // pixels wide, drawing a divider line down the left edge of the card.
        visitorSeparator.setOrientation(SwingConstants.VERTICAL);

        // Every card follows the same pattern: a small title label, a value label in an 18-point
        // font and a wireless-share label, stacked in that order.
        totalVisitorLabel.setText("总访客数");

        // Style 0 is Font.PLAIN. If the named family is not installed, the JDK substitutes its
        // default logical font rather than failing, so the size is the only property guaranteed
        // here.
        totalVisitorValue.setFont(new Font("宋体", 0, 18)); // NOI18N
        // Value labels start as "0" and are meant to have their text replaced; the layout gives
        // them DEFAULT preferred width, so a longer number widens the card.
        totalVisitorValue.setText("0");

        // The wireless label ends in "0%"; most cards use the longer "wireless share" wording,
        // while the conversion and stay cards use the shorter "wireless:" prefix.
        visitorWirelessRate.setText("无线占比：0%");

        // A GroupLayout is bound to the container passed to its constructor and must be installed
        // on that same container, which is why each layout is created with the card and then set
        // on it right away.
        GroupLayout visitorCardLayout = new GroupLayout(visitorCard);
        visitorCard.setLayout(visitorCardLayout);
        // Horizontally the card is the fixed 9-pixel separator, a related gap, then one column
        // shared by the three labels. The column is as wide as the widest of these: the wireless
        // label with a 100-pixel floor, the title plus a default container gap, or the value
        // label.
        visitorCardLayout.setHorizontalGroup(
            visitorCardLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(visitorCardLayout.createSequentialGroup()
                    .addComponent(visitorSeparator, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(visitorCardLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(visitorWirelessRate, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                        .addGroup(visitorCardLayout.createSequentialGroup()
                            .addComponent(totalVisitorLabel)
                            .addContainerGap())
                        .addComponent(totalVisitorValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // Vertically the separator runs in parallel with the whole text stack, so its line spans
        // the card's full height while the three labels sit top to bottom with related gaps
        // between them.
        visitorCardLayout.setVerticalGroup(
            visitorCardLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(visitorSeparator)
                .addGroup(visitorCardLayout.createSequentialGroup()
                    .addComponent(totalVisitorLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(totalVisitorValue)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(visitorWirelessRate))
        );

        // The page-view card repeats the visitor card structure; only the order in which the
        // column members are listed differs, and order inside a parallel group does not change
        // placement.
        pageViewSeparator.setOrientation(SwingConstants.VERTICAL);

        totalPageViewLabel.setText("总浏览量");

        // Same 18-point plain value style as the other cards, so the eight numbers line up
        // visually across the row.
        pageViewValue.setFont(new Font("宋体", 0, 18)); // NOI18N
        pageViewValue.setText("0");

        pageViewWirelessRate.setText("无线占比：0%");

        // Layout is identical to the visitor card: 9-pixel separator, and a column whose wireless
        // label has a 100-pixel preferred floor.
        GroupLayout pageViewCardLayout = new GroupLayout(pageViewCard);
        pageViewCard.setLayout(pageViewCardLayout);
        pageViewCardLayout.setHorizontalGroup(
            pageViewCardLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(pageViewCardLayout.createSequentialGroup()
                    .addComponent(pageViewSeparator, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(pageViewCardLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(pageViewCardLayout.createSequentialGroup()
                            .addComponent(totalPageViewLabel)
                            .addContainerGap())
                        .addComponent(pageViewWirelessRate, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                        .addComponent(pageViewValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // Same three-row vertical stack as every other card, so all cards reach the same preferred
        // height when their texts fit on one line.
        pageViewCardLayout.setVerticalGroup(
            pageViewCardLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(pageViewSeparator)
                .addGroup(pageViewCardLayout.createSequentialGroup()
                    .addComponent(totalPageViewLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(pageViewValue)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(pageViewWirelessRate))
        );

        // The conversion card differs from most in two sizing details handled in its horizontal
        // group below.
        conversionSeparator.setOrientation(SwingConstants.VERTICAL);

        totalConversionLabel.setText("总转化率");

        // The conversion value starts as "0%" rather than "0", since this card shows a rate rather
        // than a count.
        conversionValue.setFont(new Font("宋体", 0, 18)); // NOI18N
        conversionValue.setText("0%");

        // Uses the shorter "wireless:" prefix instead of "wireless share:", which narrows this
        // label's natural width.
        conversionWirelessRate.setText("无线：0%");

        GroupLayout conversionCardLayout = new GroupLayout(conversionCard);
        conversionCard.setLayout(conversionCardLayout);
        // Here the title's trailing gap has a preferred size of 52 and can grow, and the wireless
        // label has no 100-pixel floor. The column width therefore comes from the title width plus
        // 52, unless the value or wireless text is wider.
        conversionCardLayout.setHorizontalGroup(
            conversionCardLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(conversionCardLayout.createSequentialGroup()
                    .addComponent(conversionSeparator, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(conversionCardLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(conversionCardLayout.createSequentialGroup()
                            .addComponent(totalConversionLabel)
                            .addContainerGap(52, Short.MAX_VALUE))
                        .addComponent(conversionWirelessRate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(conversionValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // Vertical arrangement is unchanged from the other cards: separator alongside a title,
        // value and wireless stack.
        conversionCardLayout.setVerticalGroup(
            conversionCardLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(conversionSeparator)
                .addGroup(conversionCardLayout.createSequentialGroup()
                    .addComponent(totalConversionLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(conversionValue)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(conversionWirelessRate))
        );

        // The pay-amount card uses the default trailing gap and the 100-pixel wireless floor, like
        // the visitor card.
        payAmountSeparator.setOrientation(SwingConstants.VERTICAL);

        totalPayAmountLabel.setText("总支付金额");

        // The payment total is shown at the same 18-point size; text such as a long decimal amount
        // widens this card, because the value label's preferred width is its text width.
        payAmountValue.setFont(new Font("宋体", 0, 18)); // NOI18N
        payAmountValue.setText("0");

        payAmountWirelessRate.setText("无线占比：0%");

        GroupLayout payAmountCardLayout = new GroupLayout(payAmountCard);
        payAmountCard.setLayout(payAmountCardLayout);
        // The column's width is the largest of: the 100-pixel wireless label, the title plus the
        // default container gap, or the value label.
        payAmountCardLayout.setHorizontalGroup(
            payAmountCardLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(payAmountCardLayout.createSequentialGroup()
                    .addComponent(payAmountSeparator, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(payAmountCardLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(payAmountCardLayout.createSequentialGroup()
                            .addComponent(totalPayAmountLabel)
                            .addContainerGap())
                        .addComponent(payAmountWirelessRate, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                        .addComponent(payAmountValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        payAmountCardLayout.setVerticalGroup(
            payAmountCardLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(payAmountSeparator)
                .addGroup(payAmountCardLayout.createSequentialGroup()
                    .addComponent(totalPayAmountLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payAmountValue)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payAmountWirelessRate))
        );

        // The pay-buyer card's title is the longest of the eight, which its horizontal group
        // offsets with a smaller trailing gap.
        payBuyerSeparator.setOrientation(SwingConstants.VERTICAL);

        totalPayBuyerLabel.setText("总支付买家数");

        payBuyerValue.setFont(new Font("宋体", 0, 18)); // NOI18N
        payBuyerValue.setText("0");

        payBuyerWirelessRate.setText("无线占比：0%");

        GroupLayout payBuyerCardLayout = new GroupLayout(payBuyerCard);
        payBuyerCard.setLayout(payBuyerCardLayout);
        // The title's trailing gap has a preferred size of 28 and the wireless label has no
        // 100-pixel floor, so the longer title plus 28 pixels mostly sets this card's width.
        payBuyerCardLayout.setHorizontalGroup(
            payBuyerCardLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(payBuyerCardLayout.createSequentialGroup()
                    .addComponent(payBuyerSeparator, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(payBuyerCardLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(payBuyerCardLayout.createSequentialGroup()
                            .addComponent(totalPayBuyerLabel)
                            .addContainerGap(28, Short.MAX_VALUE))
                        .addComponent(payBuyerWirelessRate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(payBuyerValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        payBuyerCardLayout.setVerticalGroup(
            payBuyerCardLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(payBuyerSeparator)
                .addGroup(payBuyerCardLayout.createSequentialGroup()
                    .addComponent(totalPayBuyerLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payBuyerValue)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payBuyerWirelessRate))
        );

        // The stay-time card follows the conversion card's variant: a short wireless prefix and an
        // explicit trailing gap.
        staySeparator.setOrientation(SwingConstants.VERTICAL);

        totalStayLabel.setText("总停留时间");

        stayValue.setFont(new Font("宋体", 0, 18)); // NOI18N
        stayValue.setText("0");

        // "wireless:" prefix, as on the conversion card, rather than the "wireless share" wording.
        stayWirelessRate.setText("无线：0%");

        GroupLayout stayCardLayout = new GroupLayout(stayCard);
        stayCard.setLayout(stayCardLayout);
        // The trailing gap after the title prefers 40 pixels and may grow; without the 100-pixel
        // wireless floor, title width plus 40 is the usual column width.
        stayCardLayout.setHorizontalGroup(
            stayCardLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(stayCardLayout.createSequentialGroup()
                    .addComponent(staySeparator, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(stayCardLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(stayCardLayout.createSequentialGroup()
                            .addComponent(totalStayLabel)
                            .addContainerGap(40, Short.MAX_VALUE))
                        .addComponent(stayWirelessRate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(stayValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        stayCardLayout.setVerticalGroup(
            stayCardLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(staySeparator)
                .addGroup(stayCardLayout.createSequentialGroup()
                    .addComponent(totalStayLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(stayValue)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(stayWirelessRate))
        );

        // The cart card returns to the standard variant: a default trailing gap and a 100-pixel
        // floor on the wireless label.
        cartSeparator.setOrientation(SwingConstants.VERTICAL);

        totalCartLabel.setText("总加购件数");

        cartValue.setFont(new Font("宋体", 0, 18)); // NOI18N
        cartValue.setText("0");

        cartWirelessRate.setText("无线占比：0%");

        GroupLayout cartCardLayout = new GroupLayout(cartCard);
        cartCard.setLayout(cartCardLayout);
        // Same horizontal structure as the visitor card; its width only changes if the title or
        // the value text is wider than the 100-pixel wireless label.
        cartCardLayout.setHorizontalGroup(
            cartCardLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(cartCardLayout.createSequentialGroup()
                    .addComponent(cartSeparator, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(cartCardLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(cartCardLayout.createSequentialGroup()
                            .addComponent(totalCartLabel)
                            .addContainerGap())
                        .addComponent(cartWirelessRate, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                        .addComponent(cartValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        cartCardLayout.setVerticalGroup(
            cartCardLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(cartSeparator)
                .addGroup(cartCardLayout.createSequentialGroup()
                    .addComponent(totalCartLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cartValue)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cartWirelessRate))
        );

        // The favorite card is the last in the row and uses the standard variant.
        favoriteSeparator.setOrientation(SwingConstants.VERTICAL);

        totalFavoriteLabel.setText("总收藏次数");

        favoriteValue.setFont(new Font("宋体", 0, 18)); // NOI18N
        favoriteValue.setText("0");

        favoriteWirelessRate.setText("无线占比：0%");

        GroupLayout favoriteCardLayout = new GroupLayout(favoriteCard);
        favoriteCard.setLayout(favoriteCardLayout);
        // Same horizontal structure as the cart card: fixed separator, then a column sized by the
        // widest of its three labels.
        favoriteCardLayout.setHorizontalGroup(
            favoriteCardLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(favoriteCardLayout.createSequentialGroup()
                    .addComponent(favoriteSeparator, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(favoriteCardLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(favoriteCardLayout.createSequentialGroup()
                            .addComponent(totalFavoriteLabel)
                            .addContainerGap())
                        .addComponent(favoriteWirelessRate, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                        .addComponent(favoriteValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        favoriteCardLayout.setVerticalGroup(
            favoriteCardLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(favoriteSeparator)
                .addGroup(favoriteCardLayout.createSequentialGroup()
                    .addComponent(totalFavoriteLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(favoriteValue)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(favoriteWirelessRate))
        );

        // This layout arranges the eight cards in a single row inside the titled cross-analysis
        // panel.
        GroupLayout crossAnalysisPanelLayout = new GroupLayout(crossAnalysisPanel);
        crossAnalysisPanel.setLayout(crossAnalysisPanelLayout);
        // Each card is held at exactly its preferred width (PREFERRED_SIZE minimum and maximum),
        // so extra width never stretches a card. It goes to the final container gap, which prefers
        // 173 pixels and can grow without limit, leaving the slack on the right.
        crossAnalysisPanelLayout.setHorizontalGroup(
            crossAnalysisPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(crossAnalysisPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(visitorCard, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(pageViewCard, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(conversionCard, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payAmountCard, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payBuyerCard, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(stayCard, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cartCard, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(favoriteCard, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(173, Short.MAX_VALUE))
        );
        // The parallel group is created non-resizable, so its height is fixed at the tallest
        // card's preferred height. Each card can grow to Short.MAX_VALUE, so every card stretches
        // to that same height. For example, if one card's value wraps to make it 70 pixels tall
        // while the rest prefer 60, all eight become 70. The trailing alignments on three cards
        // have no visible effect, because every card fills the group's height.
        crossAnalysisPanelLayout.setVerticalGroup(
            crossAnalysisPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(crossAnalysisPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(crossAnalysisPanelLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(visitorCard, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(pageViewCard, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(conversionCard, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(payAmountCard, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(payBuyerCard, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(stayCard, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cartCard, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(favoriteCard, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // bottomPanel has no children; the etched border is the only thing it draws.
        bottomPanel.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout bottomPanelLayout = new GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomPanelLayout);
        // A single zero-to-unbounded gap on each axis gives the empty panel no minimum or
        // preferred size, so it only takes whatever space its parent layout gives it.
        bottomPanelLayout.setHorizontalGroup(
            bottomPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );
        bottomPanelLayout.setVerticalGroup(
            bottomPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );

        // First checkbox group ("traffic"); each group below is a titled panel with its checkboxes
        // stacked in one column.
        trafficPanel.setBorder(BorderFactory.createTitledBorder("流量相关"));

        visitorCount.setText("访客数");

        pageViewCount.setText("浏览量");

        // Every checkbox panel uses the same layout pattern: a leading container gap, one
        // left-aligned column of checkboxes and a flexible trailing gap that takes spare width.
        GroupLayout trafficPanelLayout = new GroupLayout(trafficPanel);
        trafficPanel.setLayout(trafficPanelLayout);
        // Listing pageViewCount before visitorCount here does not change their order on screen,
        // because in a parallel group the order only affects alignment, not position.
        trafficPanelLayout.setHorizontalGroup(
            trafficPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(trafficPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(trafficPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(pageViewCount)
                        .addComponent(visitorCount))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically the order is visitors then page views, separated by a related gap; the titled
        // border provides the top and bottom inset, since no container gaps are added on this
        // axis.
        trafficPanelLayout.setVerticalGroup(
            trafficPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(trafficPanelLayout.createSequentialGroup()
                    .addComponent(visitorCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(pageViewCount))
        );

        // Search-related group: exposures, clicks, click rate, conversion rate, buyers and items
        // sold.
        searchPanel.setBorder(BorderFactory.createTitledBorder("搜索相关"));

        exposureCount.setText("展现量");

        clickCount.setText("点击量");

        clickRate.setText("点击率");

        searchConversionRate.setText("转化率");

        dealUserCount.setText("成交用户数");

        dealItemCount.setText("成交件数");

        // Same single-column pattern as the traffic panel, with six checkboxes.
        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        // All six checkboxes are left-aligned in one column, so the widest label sets the panel's
        // preferred width.
        searchPanelLayout.setHorizontalGroup(
            searchPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(searchPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(searchPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(exposureCount)
                        .addComponent(clickCount)
                        .addComponent(clickRate)
                        .addComponent(searchConversionRate)
                        .addComponent(dealUserCount)
                        .addComponent(dealItemCount))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The six checkboxes stack top to bottom in the order listed, with a related gap between
        // each pair.
        searchPanelLayout.setVerticalGroup(
            searchPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(searchPanelLayout.createSequentialGroup()
                    .addComponent(exposureCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(clickCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(clickRate)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(searchConversionRate)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(dealUserCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(dealItemCount))
        );

        // Detail-page group with eight checkboxes, the largest group; its conversion-rate box is a
        // separate component from the one in the search group, though both show the same text.
        detailPanel.setBorder(BorderFactory.createTitledBorder("详情相关"));

        bounceRate.setText("跳失率");

        detailConversionRate.setText("转化率");

        stayDuration.setText("停留时长");

        cartItemCount.setText("加购件数");

        favoriteCount.setText("收藏次数");

        avgVisitorValue.setText("访客平均价值");

        cartRate.setText("加购率");

        favoriteRate.setText("收藏率");

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        // One left-aligned column of eight checkboxes, followed by a flexible trailing gap.
        detailPanelLayout.setHorizontalGroup(
            detailPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(detailPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(detailPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(bounceRate)
                        .addComponent(detailConversionRate)
                        .addComponent(stayDuration)
                        .addComponent(cartItemCount)
                        .addComponent(favoriteCount)
                        .addComponent(avgVisitorValue)
                        .addComponent(cartRate)
                        .addComponent(favoriteRate))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The eight checkboxes stack top to bottom in declaration order, with related gaps between
        // them.
        detailPanelLayout.setVerticalGroup(
            detailPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(detailPanelLayout.createSequentialGroup()
                    .addComponent(bounceRate)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(detailConversionRate)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(stayDuration)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cartItemCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(favoriteCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(avgVisitorValue)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cartRate)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(favoriteRate))
        );

        // Deal group: paying buyers, items paid, amount paid and average order value.
        dealPanel.setBorder(BorderFactory.createTitledBorder("成交相关"));

        payBuyerCount.setText("支付买家数");

        payItemCount.setText("支付件数");

        payAmount.setText("支付金额");

        unitPrice.setText("客单价");

        GroupLayout dealPanelLayout = new GroupLayout(dealPanel);
        dealPanel.setLayout(dealPanelLayout);
        // Same single-column pattern with four checkboxes.
        dealPanelLayout.setHorizontalGroup(
            dealPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(dealPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(dealPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(payBuyerCount)
                        .addComponent(payItemCount)
                        .addComponent(payAmount)
                        .addComponent(unitPrice))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        dealPanelLayout.setVerticalGroup(
            dealPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(dealPanelLayout.createSequentialGroup()
                    .addComponent(payBuyerCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payItemCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payAmount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(unitPrice))
        );

        // New-versus-returning customer group; the three "new" checkboxes come first, then the
        // three "old" ones.
        newOldCustomerPanel.setBorder(BorderFactory.createTitledBorder("新老客户相关"));

        newVisitorCount.setText("新-访客数");

        newDealCount.setText("新-成交量");

        newConversionRate.setText("新-转化率");

        oldVisitorCount.setText("老-访客数");

        oldDealCount.setText("老-成交量");

        oldConversionRate.setText("老-转化率");

        GroupLayout newOldCustomerPanelLayout = new GroupLayout(newOldCustomerPanel);
        newOldCustomerPanel.setLayout(newOldCustomerPanelLayout);
        // One left-aligned column of six checkboxes with a flexible trailing gap.
        newOldCustomerPanelLayout.setHorizontalGroup(
            newOldCustomerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(newOldCustomerPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(newOldCustomerPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(newVisitorCount)
                        .addComponent(newDealCount)
                        .addComponent(newConversionRate)
                        .addComponent(oldVisitorCount)
                        .addComponent(oldDealCount)
                        .addComponent(oldConversionRate))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Unlike the other groups, this sequence ends with a zero-minimum gap that can grow. If
        // the panel were given more than its preferred height the gap would take the surplus and
        // keep the checkboxes at the top, but contentPanel pins every group to its preferred
        // height.
        newOldCustomerPanelLayout.setVerticalGroup(
            newOldCustomerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(newOldCustomerPanelLayout.createSequentialGroup()
                    .addComponent(newVisitorCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(newDealCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(newConversionRate)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(oldVisitorCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(oldDealCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(oldConversionRate)
                    .addGap(0, 0, Short.MAX_VALUE))
        );

        // Order group: order buyers, order items, order amount, order rate and the two
        // payment-completion rates.
        orderPanel.setBorder(BorderFactory.createTitledBorder("下单相关"));

        orderBuyerCount.setText("下单买家数");

        orderItemCount.setText("下单件数");

        orderAmount.setText("下单金额");

        orderRate.setText("下单率");

        amountPayRate.setText("金额支付率");

        countPayRate.setText("笔数支付率");

        GroupLayout orderPanelLayout = new GroupLayout(orderPanel);
        orderPanel.setLayout(orderPanelLayout);
        // One left-aligned column of six checkboxes with a flexible trailing gap.
        orderPanelLayout.setHorizontalGroup(
            orderPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(orderPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(orderPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(orderBuyerCount)
                        .addComponent(orderItemCount)
                        .addComponent(orderAmount)
                        .addComponent(orderRate)
                        .addComponent(amountPayRate)
                        .addComponent(countPayRate))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The six checkboxes stack in declaration order with related gaps; there is no trailing
        // filler, unlike the customer group.
        orderPanelLayout.setVerticalGroup(
            orderPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(orderPanelLayout.createSequentialGroup()
                    .addComponent(orderBuyerCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(orderItemCount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(orderAmount)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(orderRate)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(amountPayRate)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(countPayRate))
        );

        // The "data tag" checkbox stands alone at the top of contentPanel, above the titled
        // groups.
        dataTagCheck.setText("数据标签");

        // contentPanel stacks the standalone checkbox and the six titled groups; it is the view of
        // the narrow scroll pane, so its height can exceed the visible area.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // All six titled groups stretch to the full content width, so they line up as equal-width
        // boxes. The standalone checkbox sits in its own row with a container gap on each side.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(trafficPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(searchPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dealPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(newOldCustomerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(orderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(dataTagCheck)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The sequence opens with a container gap that can grow without limit, so any extra height
        // given to contentPanel collects above the data-tag checkbox and pushes the stack down.
        // Each group is held at its preferred height, and searchPanel and detailPanel are
        // separated by a fixed 8-pixel gap instead of a related gap.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dataTagCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(trafficPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(searchPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(8, 8, 8)
                    .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(dealPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(newOldCustomerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(orderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Setting contentPanel as the viewport view is how the checkbox stack becomes scrollable;
        // it must not also be added to another container, or it would be removed from the
        // viewport.
        contentScroll.setViewportView(contentPanel);

        // topPanel puts the card row across the full width and, below it, the blank panel on the
        // left and the checkbox scroll pane on the right.
        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        // The scroll pane is fixed at 141 pixels wide (PREFERRED_SIZE minimum and maximum), so all
        // extra width goes to bottomPanel. For example, at a total width of 1155, bottomPanel gets
        // roughly 1155 minus 141 minus the container and related gaps.
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(topPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(topPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(crossAnalysisPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(topPanelLayout.createSequentialGroup()
                            .addComponent(bottomPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(contentScroll, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())))
        );
        // The card panel keeps its preferred height. The rest of the vertical space goes to the
        // parallel pair below it: both bottomPanel and the scroll pane can stretch to fill it. The
        // scroll pane's preferred height is 0, so its height comes entirely from the space left
        // over, and a vertical scrollbar appears when the checkbox stack is taller.
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, topPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(crossAnalysisPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(topPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(bottomPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(contentScroll, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addContainerGap())
        );

        // topPanel becomes the upper pane of the vertical split.
        mainSplitPane.setTopComponent(topPanel);

        // The table starts with four rows by four columns of null cells, which render as empty,
        // under placeholder headers. DefaultTableModel treats every cell as editable by default,
        // and rows or columns can be replaced later by setting a new model or calling the model's
        // mutators.
        dataTable.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Wrapping the table in a scroll pane is what shows its column headers and gives it
        // scrollbars; a bare JTable added to a panel shows no header.
        tableScroll.setViewportView(dataTable);

        // tablePanel does nothing but stretch the table's scroll pane across the lower half of the
        // split.
        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        // The outer 0-to-1153 gap and the scroll pane's 1153 preference give the panel a preferred
        // width of 1153. That is two pixels less than the 1155 split width, likely leaving room
        // for the split pane's border, and the flexible side gaps let the scroll pane follow the
        // pane's actual width.
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 1153, Short.MAX_VALUE)
                .addGroup(tablePanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(tablePanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 1153, Short.MAX_VALUE)
                        .addGap(0, 0, Short.MAX_VALUE)))
        );
        // Vertically the scroll pane prefers 194 pixels and can grow or shrink to fit, so dragging
        // the divider resizes the visible table area.
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(tablePanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(tablePanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                        .addGap(0, 0, Short.MAX_VALUE)))
        );

        // In a vertical split, the right component is the bottom pane, so this places the table
        // under topPanel.
        mainSplitPane.setRightComponent(tablePanel);

        // This panel itself uses a GroupLayout with the split pane as its only child.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The split pane fills the panel's full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(mainSplitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The split pane also fills the full height, so resizing this panel resizes the split, and
        // the divider keeps its pixel position from the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(mainSplitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * The fields below are assigned only in initComponents; they hold the references needed to
     * update values or read checkbox state after construction.
     */
    private JSplitPane mainSplitPane;
    /**
     * Upper pane of the split, containing the card row and the checkbox area.
     */
    private JPanel topPanel;
    /**
     * Titled container holding the eight metric cards in one row.
     */
    private JPanel crossAnalysisPanel;
    /**
     * Each card is a group of five fields: the card panel, its vertical separator, the title
     * label, the value label and the wireless-share label. The value and wireless labels are the
     * ones meant to receive live text.
     */
    private JPanel visitorCard;
    private JSeparator visitorSeparator;
    private JLabel totalVisitorLabel;
    private JLabel totalVisitorValue;
    private JLabel visitorWirelessRate;
    private JPanel pageViewCard;
    private JSeparator pageViewSeparator;
    private JLabel totalPageViewLabel;
    private JLabel pageViewValue;
    private JLabel pageViewWirelessRate;
    private JPanel conversionCard;
    private JSeparator conversionSeparator;
    private JLabel totalConversionLabel;
    private JLabel conversionValue;
    private JLabel conversionWirelessRate;
    private JPanel payAmountCard;
    private JSeparator payAmountSeparator;
    private JLabel totalPayAmountLabel;
    private JLabel payAmountValue;
    private JLabel payAmountWirelessRate;
    private JPanel payBuyerCard;
    private JSeparator payBuyerSeparator;
    private JLabel totalPayBuyerLabel;
    private JLabel payBuyerValue;
    private JLabel payBuyerWirelessRate;
    private JPanel stayCard;
    private JSeparator staySeparator;
    private JLabel totalStayLabel;
    private JLabel stayValue;
    private JLabel stayWirelessRate;
    private JPanel cartCard;
    private JSeparator cartSeparator;
    private JLabel totalCartLabel;
    private JLabel cartValue;
    private JLabel cartWirelessRate;
    private JPanel favoriteCard;
    private JSeparator favoriteSeparator;
    private JLabel totalFavoriteLabel;
    private JLabel favoriteValue;
    private JLabel favoriteWirelessRate;
    /**
     * Empty etched panel that takes up the width left of the checkbox scroll pane.
     */
    private JPanel bottomPanel;
    /**
     * Fixed 141-pixel-wide scroll pane whose view is contentPanel.
     */
    private JScrollPane contentScroll;
    /**
     * Panel that stacks the data-tag checkbox above the six titled checkbox groups.
     */
    private JPanel contentPanel;
    /**
     * From here to countPayRate, each titled group panel is followed by the checkboxes it
     * contains.
     */
    private JPanel trafficPanel;
    private JCheckBox visitorCount;
    private JCheckBox pageViewCount;
    private JPanel searchPanel;
    private JCheckBox exposureCount;
    private JCheckBox clickCount;
    private JCheckBox clickRate;
    private JCheckBox searchConversionRate;
    private JCheckBox dealUserCount;
    private JCheckBox dealItemCount;
    private JPanel detailPanel;
    private JCheckBox bounceRate;
    private JCheckBox detailConversionRate;
    private JCheckBox stayDuration;
    private JCheckBox cartItemCount;
    private JCheckBox favoriteCount;
    private JCheckBox avgVisitorValue;
    private JCheckBox cartRate;
    private JCheckBox favoriteRate;
    private JPanel dealPanel;
    private JCheckBox payBuyerCount;
    private JCheckBox payItemCount;
    private JCheckBox payAmount;
    private JCheckBox unitPrice;
    private JPanel newOldCustomerPanel;
    private JCheckBox newVisitorCount;
    private JCheckBox newDealCount;
    private JCheckBox newConversionRate;
    private JCheckBox oldVisitorCount;
    private JCheckBox oldDealCount;
    private JCheckBox oldConversionRate;
    private JPanel orderPanel;
    private JCheckBox orderBuyerCount;
    private JCheckBox orderItemCount;
    private JCheckBox orderAmount;
    private JCheckBox orderRate;
    private JCheckBox amountPayRate;
    private JCheckBox countPayRate;
    /**
     * Standalone checkbox laid out directly in contentPanel, above the groups.
     */
    private JCheckBox dataTagCheck;
    /**
     * Lower pane of the split, holding the table's scroll pane.
     */
    private JPanel tablePanel;
    private JScrollPane tableScroll;
    /**
     * Table whose model starts as a 4×4 grid of nulls under placeholder column names.
     */
    private JTable dataTable;
}
