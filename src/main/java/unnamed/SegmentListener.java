/*
 * Callback that receives a channel node and the index of a cell within it.
 */
package unnamed;

public interface SegmentListener {
    void onSegment(ChannelNode channelNode, int i);
}
