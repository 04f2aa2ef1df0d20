package com.Adapter;

/**
 * Shared by the adapters. returnType 0 means a row click and 1 the info button.
 */
public interface OnItemClickLitener {
    /**
     * @param returnType which part of the item was clicked
     * @param position adapter position of the item
     * @param data the item's data
     */
    public void onClick(int returnType, int position, Object data);
}
