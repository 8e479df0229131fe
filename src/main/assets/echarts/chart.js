// Shared by the chart pages: each page defines option(data) and names its JSON getter; the app
// stores the JSON on window.android before loading the page and may call setEcharts() again.
var chart;
function setEcharts() {
    var data = JSON.parse(window.android[JSON_GETTER]() || '{}') || {};
    if (!chart) chart = echarts.init(document.getElementById('chart'));
    chart.setOption(option(data), true);
}
function lines(names, data, keys) {
    var series = [];
    for (var i = 0; i < keys.length; i++) series.push({name: names[i], type: 'line', smooth: true, data: data[keys[i]] || []});
    return {
        tooltip: {trigger: 'axis'}, legend: {data: names, top: 4},
        grid: {left: 40, right: 16, top: 36, bottom: 28},
        xAxis: {type: 'category', boundaryGap: false, data: data.time || []},
        yAxis: {type: 'value'}, series: series
    };
}
window.onload = setEcharts;
