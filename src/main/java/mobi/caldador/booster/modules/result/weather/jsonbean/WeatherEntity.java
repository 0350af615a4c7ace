package mobi.caldador.booster.modules.result.weather.jsonbean;

import java.util.List;

/** The weather server's answer: {"weathData": [{"tempC": 21, "weatherCondition": "Sunny"}, ...]}. */
public class WeatherEntity {

    public List<WeathDataBean> weathData;

    public static class WeathDataBean {
        public int tempC;
        public String weatherCondition;
    }
}
