package unnamed;

/**
 * Data class for indexed values.
 */
public final class IndexedValue2 {
    // ============================ 属性 ============================

    /** 索引 */
    public final int index;

    /** 内容 */
    public final Object value;

    /**
     * 构造函数
     * @param value Object 内容
     * @param index int 索引
     */
    public IndexedValue2(final Object value, final int index) {
        super();
        this.value = value;
        this.index = index;
    }
}
