/*
 * Backs two layouts picked by the constructor: a 16-slot Object array used as a ring through head
 * and tail, and, as kind 2, a byte grid of tail rows by head columns. grow works only on the ring
 * and the cell methods only on the grid, since each casts buffer to its own array type. toString
 * renders the grid and otherwise falls back to Object.toString.
 */
package app.core;

import kotlin.collections.ArraysKt;

public class GrowableBuffer<T> {
    public final int kind;

    public Object buffer;
    public int head;
    public int tail;

    public GrowableBuffer(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.buffer = new Object[16];
            return;
        }
        this.buffer = new Object[16];
    }

    /**
     * For the grid, head holds the column count and tail the row count, so the cell methods index
     * [y][x] with y as the row.
     */
    public GrowableBuffer(int head, int tail) {
        this.kind = 2;
        this.buffer = new byte[tail][head];
        this.head = head;
        this.tail = tail;
    }

    /**
     * Doubles the ring when it is full and unrolls it. E.g. with 16 slots and head 5, slots 5–15
     * are copied to 0–10 and slots 0–4 to 11–15; head then becomes 0 and tail becomes 16, the old
     * size.
     */
    public void grow() {
        Object[] oldBuffer = (Object[]) this.buffer;
        int oldSize = oldBuffer.length;
        Object[] newBuffer = new Object[oldSize << 1];
        ArraysKt.copyInto(oldBuffer, newBuffer, 0, this.head, oldSize);
        int length = ((Object[]) this.buffer).length;
        int headIndex = this.head;
        ArraysKt.copyInto((Object[]) this.buffer, newBuffer, length - headIndex, 0, headIndex);
        this.buffer = newBuffer;
        this.head = 0;
        this.tail = oldSize;
    }

    public byte getCell(int x, int y) {
        return ((byte[][]) this.buffer)[y][x];
    }

    public void setCell(int x, int y, int value) {
        ((byte[][]) this.buffer)[y][x] = (byte) value;
    }

    public void setFlag(int x, int y, boolean flag) {
        ((byte[][]) this.buffer)[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2: {
                int width = this.head;
                int height = this.tail;
                // Each cell takes two characters: " 0", " 1", or two spaces for any other byte
                // value.
                StringBuilder sb = new StringBuilder((width * 2 * height) + 2);
                for (int row = 0; row < height; row++) {
                    byte[] rowCells = ((byte[][]) GrowableBuffer.this.buffer)[row];
                    int column = 0;
                    while (column < width) {
                        switch (rowCells[column]) {
                            case 0: {
                                sb.append(" 0");
                                break;
                            }
                            case 1: {
                                sb.append(" 1");
                                break;
                            }
                            default: {
                                sb.append("  ");
                                break;
                            }
                        }
                        column++;
                    }
                    sb.append('\n');
                }
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
