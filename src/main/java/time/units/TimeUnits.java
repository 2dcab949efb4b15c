/*
 * Registers eight ChronoUnit values, NANOS through DAYS, in a static LinkedHashMap keyed by unit
 * name. Each maps to a UnitEntry that pairs a d_2 built with its own int code and a z3_2 built
 * from the unit and 1. The map keeps insertion order, so quotedUnitNames lists the units from
 * smallest to largest. An instance only wraps one UnitEntry.
 */
package time.units;

import com.azure.core.util.d_2;
import com.google.common.collect.z3_2;

import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.stream.Collectors;

public final class TimeUnits {
    public static final LinkedHashMap unitsByName; // 按名称分组的单位
    public final UnitEntry entry;
    
    public TimeUnits(UnitEntry entry) {
        this.entry = entry;
    }
    
    public static String quotedUnitNames() {
        // The pieces are an opening quote, the keys joined by quote, comma, space, quote, and a
        // closing quote, giving "NANOS", "MICROS" and so on through "DAYS".
        return unnamed.StringConcat.build(new StringBuilder("\""),
            (String) unitsByName.keySet().stream().collect(Collectors.joining("\", \"")), "\"");
    }
    
    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ChronoUnit nanos = ChronoUnit.NANOS;
        // Codes run from 14 to 21 in unit order, one per unit.
        d_2 nanosConverter = new d_2(14);
        linkedHashMap.put(nanos.name(),
            new UnitEntry(nanosConverter, new z3_2(nanos, 1)));
        ChronoUnit micros = ChronoUnit.MICROS;
        d_2 microsConverter = new d_2(15);
        linkedHashMap.put(micros.name(),
            new UnitEntry(microsConverter, new z3_2(micros, 1)));
        ChronoUnit millis = ChronoUnit.MILLIS;
        d_2 millisConverter = new d_2(16);
        linkedHashMap.put(millis.name(),
            new UnitEntry(millisConverter, new z3_2(millis, 1)));
        ChronoUnit seconds = ChronoUnit.SECONDS;
        d_2 secondsConverter = new d_2(17);
        linkedHashMap.put(seconds.name(),
            new UnitEntry(secondsConverter, new z3_2(seconds, 1)));
        ChronoUnit minutes = ChronoUnit.MINUTES;
        d_2 minutesConverter = new d_2(18);
        linkedHashMap.put(minutes.name(),
            new UnitEntry(minutesConverter, new z3_2(minutes, 1)));
        ChronoUnit hours = ChronoUnit.HOURS;
        d_2 hoursConverter = new d_2(19);
        linkedHashMap.put(hours.name(),
            new UnitEntry(hoursConverter, new z3_2(hours, 1)));
        ChronoUnit halfDays = ChronoUnit.HALF_DAYS;
        d_2 halfDaysConverter = new d_2(20);
        linkedHashMap.put(halfDays.name(),
            new UnitEntry(halfDaysConverter, new z3_2(halfDays, 1)));
        ChronoUnit days = ChronoUnit.DAYS;
        d_2 daysConverter = new d_2(21);
        linkedHashMap.put(days.name(),
            new UnitEntry(daysConverter, new z3_2(days, 1)));
        unitsByName = linkedHashMap;
    }
}
