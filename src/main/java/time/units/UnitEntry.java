/*
 * Pairs a conversion Function with a z3_2 rule; TimeUnits creates one per ChronoUnit and stores it
 * under the unit's name.
 */
package time.units;

import com.google.common.collect.z3_2;

import java.util.function.Function;

/** 单元分录 */
public final class UnitEntry {
    public final Function converter; // 转换器
    public final z3_2 unitRule; // 单元规则
    
    public UnitEntry(Function converter, z3_2 unitRule) {
        this.converter = converter;
        this.unitRule = unitRule;
    }
}
