package com.almevia.emitter;

import com.almevia.theme.scene.IconDragListener;

// Forwards icon drag events of the node to its script dispatcher.
class IconDragAdapter extends IconDragListener {

    IconDragAdapter(Node node) {
        super();
        outer = node;
    }

    @Override
    public void onEndDrag() {
        // Script handlers receive these event names with the node's current targetId and sourceId,
        // which are read at dispatch time.
        outer.dispatcher.dispatch(outer.targetId, outer.sourceId, "onIconEndDrag");
    }

    @Override
    public void onStartDrag() {
        outer.dispatcher.dispatch(outer.targetId, outer.sourceId, "onIconStartDrag");
    }

    final Node outer;
}
