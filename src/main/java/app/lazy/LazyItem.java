/*
 * Describes one lazy-list item made of one or more placeables and computes its extent along the
 * main axis and across it. The reverse flag chooses the axis: true stacks placeables by height
 * with width as the cross axis, and false stacks them by width. position turns the item into a
 * ConversationMessagesState at a given main-axis offset, aligning each placeable on the cross axis
 * and stacking them one after another.
 */
package app.lazy;

import androidx.compose.ui.unit.LayoutDirection;

import geometry.Offsets;

import layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import app.ui.viewholder.Alignment;

public final class LazyItem {

    public LazyItem(int index, List placeables, boolean reverse, Alignment.Horizontal horizontalArranger,
            Alignment.Vertical verticalArranger, LayoutDirection layoutDirection, boolean fromStart, int spacingBefore,
            int spacingAfter, ItemPlacementAnimator laneInfo, int crossAxisSpacing, long animationSpec, Object key) {
        int mainAxis;
        int crossAxis;
        this.index = index;
        this.placeables = placeables;
        this.reverse = reverse;
        this.horizontalArranger = horizontalArranger;
        this.verticalArranger = verticalArranger;
        this.layoutDirection = layoutDirection;
        this.fromStart = fromStart;
        this.spacingBefore = spacingBefore;
        this.spacingAfter = spacingAfter;
        this.laneInfo = laneInfo;
        this.crossAxisSpacing = crossAxisSpacing;
        this.animationSpec = animationSpec;
        this.key = key;
        // Main-axis size is the sum of the placeables' extents, and cross-axis size is the largest
        // cross extent. With reverse true, heights 10 and 20 and widths 40 and 5, size is 30 and
        // crossAxisSize is 40.
        int size = placeables.size();
        int crossAxisMax = 0;
        int mainAxisSum = 0;
        for (int placeableIndex = 0; placeableIndex < size; placeableIndex++) {
            Placeable placeable = (Placeable) placeables.get(placeableIndex);
            if (this.reverse) {
                mainAxis = placeable.height;
            } else {
                mainAxis = placeable.width;
            }
            mainAxisSum += mainAxis;
            if (!this.reverse) {
                crossAxis = placeable.height;
            } else {
                crossAxis = placeable.width;
            }
            crossAxisMax = Math.max(crossAxisMax, crossAxis);
        }
        this.size = mainAxisSum;
        // The stored spacing is added to size and a negative total is clamped to zero. Size 30
        // with spacing 8 gives 38; with spacing -50 it gives 0.
        int withSpacing = this.size + this.crossAxisSpacing;
        this.sizeWithSpacing = withSpacing >= 0 ? withSpacing : 0;
        this.crossAxisSize = crossAxisMax;
    }

    public LazyItem() {
        throw null;
    }

    public final ItemPlacementAnimator laneInfo;

    public final boolean reverse;

    public final int spacingAfter;

    public final LayoutDirection layoutDirection;

    public final Alignment.Horizontal horizontalArranger;

    public final Alignment.Vertical verticalArranger;

    public final int crossAxisSize;

    public final long animationSpec;

    public final int crossAxisSpacing;

    public final int sizeWithSpacing;

    public final int size;

    public final int spacingBefore;

    public final List<Placeable> placeables;

    public final int index;

    public final boolean fromStart;

    public final Object key;

    public final ConversationMessagesState position(int mainAxisOffset, int layoutWidth, int layoutHeight) {
        ArrayList arrayList = new ArrayList<>();
        // The reverse flag serves as the vertical flag here: true means the main axis is height
        // and each placeable is aligned horizontally.
        boolean vertical = reverse;
        int mainAxisLayoutSize;
        if (vertical) {
            mainAxisLayoutSize = layoutHeight;
        } else {
            mainAxisLayoutSize = layoutWidth;
        }
        List<Placeable> items = placeables;
        int count = items.size();
        int mainAxis = mainAxisOffset;
        for (int placeableIndex = 0; placeableIndex < count; placeableIndex++) {
            Placeable placeable = items.get(placeableIndex);
            long offset;
            if (vertical) {
                Alignment.Horizontal arrangement = this.horizontalArranger;
                // Only the arranger for the cross axis in use must be set; the other one may be
                // null without error.
                if (arrangement == null) {
                    String message = "Required value was null.".toString();
                    throw new IllegalArgumentException(message);
                }
                // Only the horizontal alignment receives the layout direction.
                offset = Offsets.of(arrangement.align(placeable.width, layoutWidth, layoutDirection), mainAxis);
            } else {
                Alignment.Vertical arrangement2 = this.verticalArranger;
                if (arrangement2 == null) {
                    String message = "Required value was null.".toString();
                    throw new IllegalArgumentException(message);
                }
                offset = Offsets.of(mainAxis, arrangement2.align(placeable.height, layoutHeight));
            }
            // Each placeable starts where the previous one ended. With offset 0 and heights 10 and
            // 20, they are placed at 0 and 10.
            mainAxis += vertical ? placeable.height : placeable.width;
            arrayList.add(new PlacedItem(offset, placeable));
        }
        // These are bounds around the layout. spacingBefore 8, main-axis layout size 500 and
        // spacingAfter 12 give -8 and 512.
        int minOffset = -spacingBefore;
        int maxOffset = mainAxisLayoutSize + this.spacingAfter;
        return new ConversationMessagesState(mainAxisOffset, index, key, size, minOffset, maxOffset, reverse, arrayList,
                laneInfo, animationSpec, fromStart, mainAxisLayoutSize);
    }
}
